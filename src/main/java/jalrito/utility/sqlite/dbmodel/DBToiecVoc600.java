package jalrito.utility.sqlite.dbmodel;

/**
 * One row of the table toiecvoc600.
 */
public class DBToiecVoc600 extends DBQuestion {
}
