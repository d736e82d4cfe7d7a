/*
 * Holds the schema of the LOCALADLISTREQUEST table as parallel name and type arrays. From them it
 * builds the SQL that creates the table and the SQL that later adds its NOTIFIED column.
 */
package app.data.util;

public class LocalAdListRequestTable {

    /**
     * Index i here pairs with columnTypes[i]; both arrays must keep the same order and length.
     */
    public static final String[] columnNames = {
            "_id",
            "EXECDATE",
            "NAME",
            "NBADS",
            "NBUPDATEDADS",
            "PARAMETERSDATA",
            "REQUESTID",
            "URL",
            "NOTIFIED"

    };

    public static final String[] columnTypes = {
            "INTEGER",
            "TIMESTAMP",
            "VARCHAR",
            "INTEGER",
            "INTEGER",
            "BLOB",
            "VARCHAR",
            "VARCHAR",
            "INTEGER"
    };

    /**
     * Uses only columns 0 to 7, giving CREATE TABLE LOCALADLISTREQUEST(_id INTEGER PRIMARY KEY
     * AUTOINCREMENT, EXECDATE TIMESTAMP , NAME VARCHAR , ... URL VARCHAR). NOTIFIED is left to
     * addNotifiedColumnSql.
     */
    public static final String createTableSql =
            ("CREATE TABLE " + "LOCALADLISTREQUEST" + "(" +
                    columnNames[0] +
                    " " +
                    columnTypes[0] +
                    " PRIMARY KEY AUTOINCREMENT, " +
                    columnNames[1] +
                    " " +
                    columnTypes[1] +
                    " , " +
                    columnNames[2] +
                    " " +
                    columnTypes[2] +
                    " , " +
                    columnNames[3] +
                    " " +
                    columnTypes[3] +
                    " , " +
                    columnNames[4] +
                    " " +
                    columnTypes[4] +
                    " , " +
                    columnNames[5] +
                    " " +
                    columnTypes[5] +
                    " , " +
                    columnNames[6] +
                    " " +
                    columnTypes[6] +
                    " , " +
                    columnNames[7] +
                    " " +
                    columnTypes[7] +
                    ")");


    /**
     * Yields ALTER TABLE LOCALADLISTREQUEST ADD COLUMN NOTIFIED INTEGER DEFAULT 1, so existing
     * rows read NOTIFIED as 1.
     */
    public static final String addNotifiedColumnSql =
            ("ALTER TABLE " + "LOCALADLISTREQUEST" + " ADD COLUMN " +
                    columnNames[8] +
                    " " +
                    columnTypes[8] + " DEFAULT 1");
}
