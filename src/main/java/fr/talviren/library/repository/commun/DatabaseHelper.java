/*
 * Builds and migrates the app's SQLite schema through ORMLite. On a fresh install, onCreate makes
 * one table per domain class. On an older install, onUpgrade runs migration steps that fall
 * through from the stored version up to the current one. The private helpers rebuild a table from
 * its class definition while keeping existing rows, using raw SQL on the SQLiteDatabase that the
 * framework passes in. Every DAO handed out by this helper has its object cache switched off.
 */
package fr.talviren.library.repository.commun;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import fr.talviren.library.commun.exception.TechnicalException;
import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.domainobject.article.CategoryArticle;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.donnee.domainobject.configuration.Category;
import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;
import fr.talviren.library.donnee.domainobject.configuration.EventConfig;
import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.donnee.domainobject.video.VideoLive;

/**
 * Lifecycle callbacks come from the Android open-helper machinery: onCreate runs when the file has
 * no schema, and onUpgrade runs when its stored version is lower than DATABASE_VERSION.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper
{
    /**
     * Name of the database file for the application
     */
    private static final String DATABASE_NAME = "TalviRen.sqlite";

    /**
     * Database version
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * Tag for this class
     */
    private static final String TAG = "DatabaseHelper";

    /**
     * Constructor with the default name database file
     * 
     * @param context
     */
    public DatabaseHelper(Context context)
    {
        // Opens TalviRen.sqlite at DATABASE_VERSION. Raising the version triggers onUpgrade on
        // existing installs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Constructor with the custom database name file
     * 
     * @param context
     * @param databaseName
     */
    public DatabaseHelper(Context context, String databaseName)
    {
        // Uses the same DATABASE_VERSION, so a database under a custom file name goes through the
        // same create and upgrade steps as the default file.
        super(context, databaseName, null, DATABASE_VERSION);
    }

    /**
     * Creates twenty tables, one per domain class, in the listed order. A failure stops at that
     * table, leaves the ones already created in place, and surfaces as a TechnicalException.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connection)
    {
        Log.i(TAG, "Create database");

        // Two catches are needed because Android's SQLException is unchecked, while ORMLite's
        // TableUtils throws the checked java.sql.SQLException. Both are logged and wrapped the
        // same way.
        try
        {
            TableUtils.createTable(connection, ConfigTalviRen.class);
            TableUtils.createTable(connection, Program.class);
            TableUtils.createTable(connection, ProgramDetail.class);
            TableUtils.createTable(connection, Category.class);
            TableUtils.createTable(connection, EventConfig.class);
            TableUtils.createTable(connection, PodcastInfo.class);
            TableUtils.createTable(connection, CategoryProgram.class);
            TableUtils.createTable(connection, BroadcastDetail.class);
            TableUtils.createTable(connection, Media.class);
            TableUtils.createTable(connection, ArticleDetail.class);
            TableUtils.createTable(connection, CategoryArticle.class);
            TableUtils.createTable(connection, Video.class);
            TableUtils.createTable(connection, NewsItemMostRead.class);
            TableUtils.createTable(connection, NewsItemMostCommented.class);
            TableUtils.createTable(connection, NewsItemActualite.class);
            TableUtils.createTable(connection, NewsItemByCategory.class);
            TableUtils.createTable(connection, BroadcastId.class);
            TableUtils.createTable(connection, NewsItemUne.class);
            TableUtils.createTable(connection, Content.class);
            TableUtils.createTable(connection, VideoLive.class);

        }
        catch (SQLException e)
        {
            Log.e(TAG, "Can't create database", e);
            throw new TechnicalException(e);
        }
        catch (java.sql.SQLException e)
        {
            Log.e(TAG, "Can't create database", e);
            throw new TechnicalException(e);
        }
    }

    /**
     * The switch has no break statements, so each case falls into the next. Coming from version 1
     * runs steps 1, 2 and 3, and coming from 3 runs only step 3. An oldVersion outside 1 to 3
     * matches no case and changes nothing. newVersion is only logged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion)
    {
        try
        {

            Log.i(TAG, String.format("onUpgrade, oldVersion=[%s], newVersion=[%s]", oldVersion, newVersion));
            switch (oldVersion)
            {
                // Rebuilds broadcastdetail and program from their current class definitions while
                // keeping their rows. It then adds a program row for every programdetail row.
                case 1:
                    renameField(database, connectionSource, "broadcastdetail", BroadcastDetail.class);
                    renameField(database, connectionSource, "program", Program.class);
                    fixProgramTable(database);
                case 2:
                    // These DAOs serve only to check whether the two tables exist. Going through
                    // the overridden getRuntimeExceptionDao also turns their object cache off.
                    final RuntimeExceptionDao<EventConfig, Integer> runtimeExceptionDao = getRuntimeExceptionDao(EventConfig.class);
                    final RuntimeExceptionDao<VideoLive, Integer> runtimeExceptionDaoVideo = getRuntimeExceptionDao(VideoLive.class);
                    // Both tables are created only when neither exists. If just one exists,
                    // creation is skipped and so is the ConfigTalviRen copy.
                    if (!runtimeExceptionDaoVideo.isTableExists() && !runtimeExceptionDao.isTableExists())
                    {
                        try
                        {
                            TableUtils.createTable(connectionSource, EventConfig.class);
                            TableUtils.createTable(connectionSource, VideoLive.class);
                        }
                        catch (SQLException e)
                        {
                            Log.e(TAG, "Can't create database runtimeExceptionDao ", e);
                            throw new TechnicalException(e);
                        }
                        catch (java.sql.SQLException e)
                        {
                            Log.e(TAG, "Can't create database runtimeExceptionDao ", e);
                            throw new TechnicalException(e);
                        }
                        // Rebuilds the config table from the ConfigTalviRen class, copying back
                        // only a fixed set of columns.
                        renameFieldCustom(database, connectionSource, "configradiofrance", ConfigTalviRen.class);

                    }
                // The version 3 step always rebuilds ConfigTalviRen empty, which discards the
                // rows that renameFieldCustom just copied when coming from version 1 or 2.
                case 3:
                    // This inner catch only handles Android's unchecked SQLException. A
                    // java.sql.SQLException from TableUtils reaches the outer catch, which also
                    // wraps it in a TechnicalException.
                    try
                    {
                        RuntimeExceptionDao<ConfigTalviRen, Integer> runtimeExceptionDaoConfigRadio = getRuntimeExceptionDao(ConfigTalviRen.class);
                        if (runtimeExceptionDaoConfigRadio.isTableExists()) {
                            // The table is emptied first, then dropped with ignoreErrors set to
                            // true, and then recreated below from the current ConfigTalviRen
                            // definition.
                            TableUtils.clearTable(connectionSource, ConfigTalviRen.class);
                            TableUtils.dropTable(connectionSource, ConfigTalviRen.class, true);
                        }
                        TableUtils.createTable(connectionSource, ConfigTalviRen.class);
                    }
                    catch (SQLException e)
                    {
                        Log.e(TAG, "Can't create table ConfigTalviRen runtimeExceptionDao ", e);
                        throw new TechnicalException(e);
                    }

            }
        }
        catch (Exception e)
        {
            // Catches everything from the steps above, including TechnicalExceptions already
            // thrown inside, which therefore get wrapped a second time.
            Log.e(TAG, "exception during onUpgrade", e);
            throw new TechnicalException(e);
        }
    }

    /**
     * Get runtime exception Dao
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeExceptionDao(Class<T> clazz)
    {
        // Overrides the helper's DAO lookup so that every caller gets a DAO with caching off. Each
        // query then builds new objects from the database instead of returning previously loaded
        // instances. The cast to D is unchecked.
        RuntimeExceptionDao<T, ?> runtimeExceptionDao = super.getRuntimeExceptionDao(clazz);
        runtimeExceptionDao.setObjectCache(false);
        return (D) runtimeExceptionDao;
    }

    ///////////////////// PRIVATE METHODS //////////////////////

    /**
     * Recreate the table of the Dao(clazz), copying its rows back through a tmp_tableName table
     * 
     * @param db
     * @param connectionSource
     * @param tableName
     * @param clazz
     * @throws SQLException
     */
    private <T> void renameField(SQLiteDatabase db, ConnectionSource connectionSource, String tableName, Class<T> clazz) throws java.sql.SQLException, SQLException
    {

        // For tableName "program", the existing table becomes tmp_program. This frees the name so
        // the next call can create "program" from the class's current fields.
        db.execSQL(String.format("ALTER TABLE %s RENAME TO tmp_%s", tableName, tableName));

        TableUtils.createTable(connectionSource, clazz);

        // The copy uses SELECT * with no column list, so it only works when the old and new tables
        // have the same number of columns in a compatible order. Otherwise SQLite rejects the
        // insert and the upgrade fails.
        db.execSQL(String.format("INSERT INTO %s SELECT * FROM tmp_%s", tableName, tableName));

        // Runs last, so the old data stays in tmp_ until the copy has succeeded.
        db.execSQL(String.format("DROP table tmp_%s", tableName));

    }

    /**
     * Recreate the table of the Dao(clazz), copying back only the listed configuration columns
     */
    private <T> void renameFieldCustom(SQLiteDatabase db, ConnectionSource connectionSource, String tableName, Class<T> clazz) throws java.sql.SQLException, SQLException
    {

        // Same rename, create and copy sequence as renameField, but with an explicit list of eight
        // columns. The old table may have a different shape, and any column not listed gets the
        // new table's default.
        db.execSQL(String.format("ALTER TABLE %s RENAME TO tmp_%s", tableName, tableName));

        TableUtils.createTable(connectionSource, clazz);
        db.execSQL(String.format("INSERT INTO %s (number, url, customerServicesMail,twitterName,image_prefix,troismin_program_ID,live_audio_url,timeshift_audio_url) " +
                "SELECT number, url, customerServicesMail, twitterName, image_prefix, troismin_program_ID, live_audio_url, timeshift_audio_url FROM tmp_%s", tableName, tableName));

        db.execSQL(String.format("DROP table tmp_%s", tableName));

    }

    /**
     * Fix program table
     * 
     * @param db
     */
    private void fixProgramTable(SQLiteDatabase db)
    {
        // Creates one program row per programdetail row. It sets available to 1, fills both dates
        // with SQLite's current UTC datetime string, and takes idProgram from the detail's
        // identifiant column.
        String query = "INSERT INTO program (available, dateCreation, dateMiseAjour, idProgram) " + "SELECT 1, datetime('now'), datetime('now'), identifiant FROM programdetail";

        // The query has no format arguments and no percent signs, so String.format returns it
        // unchanged.
        db.execSQL(String.format(query));
    }

}
