package jalrito.utility.sqlite.dbmodel;

/**
 * One row of the table toiec400.
 */
public class DBToiec400 extends DBQuestion {
}
