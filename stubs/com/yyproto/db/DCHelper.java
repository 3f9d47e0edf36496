// Stand-in for the protocol SDK (plain): opens the SDK's local database; the SDK has written no
// tables here, so every table lookup finds nothing.
package com.yyproto.db;

import java.util.HashMap;
import java.util.Map;

public class DCHelper {

    private static final Map<Integer, IDatabase> DATABASES = new HashMap<>();

    public static synchronized IDatabase openOrCreateDatabase(int id) {
        IDatabase db = DATABASES.get(id);
        if (db == null) {
            db = new IDatabase() {
                @Override
                public ITable getTable(int tableId) {
                    return null;
                }
            };
            DATABASES.put(id, db);
        }
        return db;
    }
}
