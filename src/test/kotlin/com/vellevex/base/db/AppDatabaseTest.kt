/*
 * Exercises the DBFlow-backed database under Robolectric, and each test first initialises
 * FlowManager with the application before any model call. Work drafts are saved, then queried by
 * type and start time, then updated and deleted both through the model and through SQLite
 * statements. Project rows are loaded asynchronously into a ProjectRepository that acts as the
 * result callback, so its models list holds what the last load kept. A version-one database file
 * written by hand is opened by init, so the schema upgrade has to run on it.
 */
package com.vellevex.base.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.db.model.WorkModel
import com.vellevex.base.db.model.WorkModel_Table
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel_Table
import com.vellevex.project.mvp.presenter.data.project.ProjectRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The offline drafts' table, through the app's own models and their generated adapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * Builds an unsaved draft whose content comes from its id, so a reread row can be matched to
     * the draft that wrote it.
     */
    private fun work(id: String, workType: String, startTime: Long) = WorkModel().apply {
        this.id = id
        this.workType = workType
        this.startTime = startTime
        content = "content $id"
    }

    /**
     * Uses the default config; the migration test calls this only after writing its own file, so
     * opening the database upgrades that file.
     */
    private fun initDatabase(app: Application) = FlowManager.init(FlowConfig.Builder(app).build())

    @Test
    fun savesQueriesUpdatesAndDeletesDrafts() {
        initDatabase(RuntimeEnvironment.getApplication())
        work("a", "5", 30).save()
        work("b", "1", 10).save()
        work("c", "5", 20).save()

        // Type 5 matches a and c, and b (type 1) is left out; ascending start time puts c (20)
        // before a (30).
        val progress = SQLite.select().from(WorkModel::class.java)
            .where(WorkModel_Table.workType.eq("5"))
            .orderBy(WorkModel_Table.startTime, true)
            .queryList()
        assertEquals(listOf("c", "a"), progress.map { it.id })
        // The count covers all three rows, whatever their type.
        assertEquals(3L, SQLite.selectCountOf().from(WorkModel::class.java).count())

        // progress[0] is draft c, which is why the update is checked by rereading id c.
        val first = progress[0]
        first.content = "changed"
        first.update()
        val reread = SQLite.select().from(WorkModel::class.java).where(WorkModel_Table.id.eq("c")).querySingle()
        assertEquals("changed", reread!!.content)

        // One draft is deleted through the model and one through a statement, which leaves only a,
        // hence the count of one.
        first.delete()
        assertFalse(first.exists())
        SQLite.delete().from(WorkModel::class.java).where(WorkModel_Table.id.eq("b")).execute()
        assertNull(SQLite.select().from(WorkModel::class.java).where(WorkModel_Table.id.eq("b")).querySingle())
        assertEquals(1L, SQLite.selectCountOf().from(WorkModel::class.java).count())
    }

    @Test
    fun projectCacheThroughItsRepository() {
        initDatabase(RuntimeEnvironment.getApplication())
        // p2 has code 9 and is queried but never kept, so the assertions expect the repository to
        // drop rows whose code differs from this value.
        BaseConstant.intOne = 1
        // Company c1 gets create times 10, 30 and 20; p4 belongs to c2, stays outside every query
        // and survives to the end.
        listOf(Triple("p1", "1", 10L), Triple("p2", "9", 30L), Triple("p3", "1", 20L)).forEach { (id, code, time) ->
            ProjectModel(id = id, companyCode = code, companyId = "c1", fullName = "project $id", createTime = time).save()
        }
        ProjectModel(id = "p4", companyCode = "1", companyId = "c2", createTime = 40L).save()
        val repository = ProjectRepository()
        // Loads company c1 newest first and hands the list to the repository; idling the main
        // looper lets the queued callback run before repository.models is read.
        fun load() = SQLite.select().from(ProjectModel::class.java).where(ProjectModel_Table.companyIdProperty.eq("c1"))
            .orderBy(ProjectModel_Table.createTimeProperty, false).async().queryListResultCallback(repository).execute()
            .also { shadowOf(Looper.getMainLooper()).idle() }

        // Only the rows of this company code are kept, in the query's order.
        load()
        // The query gives p2 (30), p3 (20) and p1 (10); dropping p2 leaves p3 then p1.
        assertEquals(listOf("p3", "p1"), repository.models.map { it.id })

        // Index 1 is p1, and the rename shows only after a fresh load.
        val p1 = repository.models[1]
        p1.fullName = "renamed"
        p1.update()
        load()
        assertEquals(listOf("project p3", "renamed"), repository.models.map { it.fullName })

        // An empty result clears the cache.
        repository.models.toList().forEach { it.delete() }
        // p2 was never in the cache, so it has to be deleted by statement to leave company c1 with
        // no rows.
        SQLite.delete().from(ProjectModel::class.java).where(ProjectModel_Table.idProperty.eq("p2")).execute()
        load()
        assertTrue(repository.models.isEmpty())
        // Only p4, of company c2, is left in the table.
        assertEquals(listOf("p4"), SQLite.select().from(ProjectModel::class.java).queryList().map { it.id })
    }

    @Test
    fun migrationAddsItsColumnToAVersionOneFile() {
        val app = RuntimeEnvironment.getApplication()
        // The file is written before DBFlow opens it, with a WorkModel table that lacks the later
        // columns.
        val file = app.getDatabasePath("AppDatabase.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE WorkModel (id TEXT PRIMARY KEY, workType TEXT)")
            db.execSQL("INSERT INTO WorkModel (id, workType) VALUES ('old', '2')")
            // User version 1 marks the file as older than the current schema, so init takes the
            // upgrade path.
            db.version = 1
        }

        initDatabase(app)

        val columns = FlowManager.getWritableDatabaseForTable(WorkModel::class.java)
            .rawQuery("PRAGMA table_info(WorkModel)")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList() }
        assertTrue(columns.contains("shortName"))
        // The old row is still there, so the upgrade added the column without dropping the
        // existing data.
        assertTrue(SQLite.select().from(WorkModel::class.java).where(WorkModel_Table.id.eq("old")).querySingle() != null)
    }
}
