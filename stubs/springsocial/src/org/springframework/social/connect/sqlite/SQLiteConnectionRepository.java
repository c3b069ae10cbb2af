/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.connect.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.springframework.security.crypto.encrypt.TextEncryptor;
import org.springframework.social.connect.Connection;
import org.springframework.social.connect.ConnectionFactory;
import org.springframework.social.connect.ConnectionFactoryLocator;
import org.springframework.social.connect.ConnectionRepository;
import org.springframework.social.connect.DuplicateConnectionException;

/** Keeps one connection per provider of its locator, encrypted, in the helper's database. */
public class SQLiteConnectionRepository implements ConnectionRepository {

    private final SQLiteOpenHelper helper;
    private final ConnectionFactoryLocator locator;
    private final TextEncryptor encryptor;

    public SQLiteConnectionRepository(SQLiteOpenHelper helper, ConnectionFactoryLocator locator, TextEncryptor encryptor) {
        this.helper = helper;
        this.locator = locator;
        this.encryptor = encryptor;
    }

    @Override
    public <A> Connection<A> findPrimaryConnection(Class<A> apiType) {
        ConnectionFactory<A> factory = locator.getConnectionFactory(apiType);
        if (factory == null) {
            return null;
        }
        // One row per provider is read, by provider id alone; the library's table can hold several
        // per provider and reads the one ranked first.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select accessToken, secret from UserConnection where providerId = ?",
                new String[] {factory.getProviderId()});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            String secret = cursor.isNull(1) ? null : encryptor.decrypt(cursor.getString(1));
            return factory.createConnection(encryptor.decrypt(cursor.getString(0)), secret);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void addConnection(Connection<?> connection) {
        String providerId = connection.getProviderId();
        if (locator.getConnectionFactory(providerId) == null) {
            throw new IllegalArgumentException("No connection factory for " + providerId);
        }
        ContentValues values = new ContentValues();
        values.put("providerId", providerId);
        values.put("accessToken", encryptor.encrypt(connection.getAccessToken()));
        String secret = connection.getSecret();
        values.put("secret", secret == null ? null : encryptor.encrypt(secret));
        try {
            // The key is the provider id alone, so any second connection to a provider is refused
            // here, even for another account.
            helper.getWritableDatabase().insertOrThrow("UserConnection", null, values);
        } catch (SQLiteConstraintException e) {
            throw new DuplicateConnectionException(providerId);
        }
    }

    @Override
    public void removeConnections(String providerId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("UserConnection", "providerId = ?", new String[] {providerId});
    }
}
