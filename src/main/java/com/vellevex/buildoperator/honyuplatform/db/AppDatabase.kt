/*
 * Holds the database name and version constants and four DBFlow AlterTableMigration subclasses.
 * Each one adds a single column to its model's table in onPreMigrate: a TEXT shortName column for
 * the work, reply and question tables, and an INTEGER collected column for the project table.
 */
package com.vellevex.buildoperator.honyuplatform.db

import com.vellevex.base.db.model.QuestionModel
import com.vellevex.base.db.model.ReplyModel
import com.vellevex.base.db.model.WorkModel
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

object AppDatabase {

    const val NAME = "AppDatabase"

    /**
     * Version 2 has the columns the migrations below add; a version 1 file gets them on opening.
     */
    const val VERSION = 2

    /**
     * The constructor takes the model class, which AlterTableMigration uses to find the table to
     * alter; the other three migrations follow the same pattern.
     */
    class AddWorkModelMigration constructor(table: Class<WorkModel>) :
        AlterTableMigration<WorkModel>(table) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "shortName")
        }
    }

    class AddReplyModelMigration constructor(table: Class<ReplyModel>) :
        AlterTableMigration<ReplyModel>(table) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "shortName")
        }
    }

    class AddQuestionModelMigration constructor(table: Class<QuestionModel>) :
        AlterTableMigration<QuestionModel>(table) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "shortName")
        }
    }

    class AddProjectModelMigration constructor(table: Class<ProjectModel>) :
        AlterTableMigration<ProjectModel>(table) {
        override fun onPreMigrate() {
            // INTEGER matches ProjectModel.collected, which is an Int?, while the other three
            // migrations add TEXT columns.
            addColumn(SQLiteType.INTEGER, "collected")
        }
    }

}
