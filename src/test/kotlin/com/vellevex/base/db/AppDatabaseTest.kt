package com.vellevex.base.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.vellevex.base.db.model.WorkModel
import com.vellevex.base.db.model.WorkModel_Table
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The offline drafts' table, through the app's own models and their generated adapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private fun work(id: String, workType: String, startTime: Long) = WorkModel().apply {
        this.id = id
        this.workType = workType
        this.startTime = startTime
        content = "content $id"
    }

    private fun initDatabase(app: Application) = FlowManager.init(FlowConfig.Builder(app).build())

    @Test
    fun savesQueriesUpdatesAndDeletesDrafts() {
        initDatabase(RuntimeEnvironment.getApplication())
        work("a", "5", 30).save()
        work("b", "1", 10).save()
        work("c", "5", 20).save()

        val progress = SQLite.select().from(WorkModel::class.java)
            .where(WorkModel_Table.workType.eq("5"))
            .orderBy(WorkModel_Table.startTime, true)
            .queryList()
        assertEquals(listOf("c", "a"), progress.map { it.id })
        assertEquals(3L, SQLite.selectCountOf().from(WorkModel::class.java).count())

        val first = progress[0]
        first.content = "changed"
        first.update()
        val reread = SQLite.select().from(WorkModel::class.java).where(WorkModel_Table.id.eq("c")).querySingle()
        assertEquals("changed", reread!!.content)

        first.delete()
        assertFalse(first.exists())
        SQLite.delete().from(WorkModel::class.java).where(WorkModel_Table.id.eq("b")).execute()
        assertNull(SQLite.select().from(WorkModel::class.java).where(WorkModel_Table.id.eq("b")).querySingle())
        assertEquals(1L, SQLite.selectCountOf().from(WorkModel::class.java).count())
    }

    @Test
    fun migrationAddsItsColumnToAVersionOneFile() {
        val app = RuntimeEnvironment.getApplication()
        val file = app.getDatabasePath("AppDatabase.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE WorkModel (id TEXT PRIMARY KEY, workType TEXT)")
            db.execSQL("INSERT INTO WorkModel (id, workType) VALUES ('old', '2')")
            db.version = 1
        }

        initDatabase(app)

        val columns = FlowManager.getWritableDatabaseForTable(WorkModel::class.java)
            .rawQuery("PRAGMA table_info(WorkModel)")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList() }
        assertTrue(columns.contains("shortName"))
        assertTrue(SQLite.select().from(WorkModel::class.java).where(WorkModel_Table.id.eq("old")).querySingle() != null)
    }
}
