package jalrito.utility.sqlite.dbmodel;

/**
 * One row of the table toiec500.
 */
public class DBToiec500 extends DBQuestion {
}
