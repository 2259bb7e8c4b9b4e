package jalrito.utility.sqlite.dbmodel;

/**
 * One row of the table toiecvoc.
 */
public class DBToiecVoc extends DBQuestion {
}
