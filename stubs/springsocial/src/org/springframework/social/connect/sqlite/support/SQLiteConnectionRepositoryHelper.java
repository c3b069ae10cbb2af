/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.connect.sqlite.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteConnectionRepositoryHelper extends SQLiteOpenHelper {

    public SQLiteConnectionRepositoryHelper(Context context) {
        super(context, "spring_social_connection_repository.sqlite", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Unlike the library's table, this one has no provider user, rank or profile columns.
        db.execSQL("create table UserConnection (providerId text not null, accessToken text not null, "
                + "secret text, primary key (providerId))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
