// Stand-in for the registry DBFlow's annotation processor writes for an app: this app's one database (AppDatabase), its four tables and its migrations.
package com.raizlabs.android.dbflow.config;

import com.vellevex.base.db.model.QuestionModel;
import com.vellevex.base.db.model.QuestionModel_Table;
import com.vellevex.base.db.model.ReplyModel;
import com.vellevex.base.db.model.ReplyModel_Table;
import com.vellevex.base.db.model.WorkModel;
import com.vellevex.base.db.model.WorkModel_Table;
import com.vellevex.buildoperator.honyuplatform.db.AppDatabase;
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel;
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel_Table;

final class GeneratedDatabaseHolder {
    private GeneratedDatabaseHolder() {
    }

    static DatabaseDefinition createDatabase() {
        DatabaseDefinition database = new DatabaseDefinition(AppDatabase.NAME, AppDatabase.VERSION);
        database.addModelAdapter(new QuestionModel_Table(database));
        database.addModelAdapter(new ReplyModel_Table(database));
        database.addModelAdapter(new WorkModel_Table(database));
        database.addModelAdapter(new ProjectModel_Table(database));
        database.addMigration(AppDatabase.VERSION, new AppDatabase.AddQuestionModelMigration(QuestionModel.class));
        database.addMigration(AppDatabase.VERSION, new AppDatabase.AddReplyModelMigration(ReplyModel.class));
        database.addMigration(AppDatabase.VERSION, new AppDatabase.AddWorkModelMigration(WorkModel.class));
        database.addMigration(AppDatabase.VERSION, new AppDatabase.AddProjectModelMigration(ProjectModel.class));
        return database;
    }
}
