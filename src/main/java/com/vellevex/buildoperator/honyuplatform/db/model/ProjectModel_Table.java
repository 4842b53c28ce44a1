/*
 * DBFlow model adapter that maps ProjectModel objects to the `ProjectModel` SQLite table, which
 * has 21 columns and the TEXT column id as its primary key. The static Property fields name the
 * columns for typed queries. The SQL strings fix the column order, and the bind methods fill
 * placeholders in that same order. Adding, removing or moving a column therefore means changing
 * the creation, insert and update SQL, allProperties and both bind methods together.
 * loadFromCursor reads columns by name, so it does not depend on their order.
 */
package com.vellevex.buildoperator.honyuplatform.db.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ProjectModel_Table extends ModelAdapter<ProjectModel> {
    /**
     * Column handles for building typed query clauses, such as the id equality in
     * getPrimaryConditionClause; each name must match a column in the creation query.
     */
    public static final Property<String> idProperty = new Property<String>(ProjectModel.class, "id");

    public static final Property<String> addrProperty = new Property<String>(ProjectModel.class, "addr");

    public static final Property<String> companyCodeProperty = new Property<String>(ProjectModel.class, "companyCode");

    public static final Property<String> companyIdProperty = new Property<String>(ProjectModel.class, "companyId");

    public static final Property<String> fullNameProperty = new Property<String>(ProjectModel.class, "fullName");

    public static final Property<String> shortNameProperty = new Property<String>(ProjectModel.class, "shortName");

    public static final Property<String> imagePathProperty = new Property<String>(ProjectModel.class, "imagePath");

    /**
     * delete is a SQL keyword; the backtick quoting in every query lets it serve as a column name.
     */
    public static final Property<String> deleteProperty = new Property<String>(ProjectModel.class, "delete");

    public static final Property<String> projectCategoryProperty = new Property<String>(ProjectModel.class, "projectCategory");

    public static final Property<String> projectCodeProperty = new Property<String>(ProjectModel.class, "projectCode");

    /**
     * The four time columns hold nullable Long values in INTEGER columns.
     */
    public static final Property<Long> contractStartTimeProperty = new Property<Long>(ProjectModel.class, "contractStartTime");

    public static final Property<Long> contractEndTimeProperty = new Property<Long>(ProjectModel.class, "contractEndTime");

    public static final Property<Long> createTimeProperty = new Property<Long>(ProjectModel.class, "createTime");

    public static final Property<Long> updateTimeProperty = new Property<Long>(ProjectModel.class, "updateTime");

    /**
     * Latitude and longitude are REAL columns written with bindDouble, which takes a primitive
     * double, rather than one of the OrNull binders.
     */
    public static final Property<Double> latitudeProperty = new Property<Double>(ProjectModel.class, "latitude");

    public static final Property<Double> longitudeProperty = new Property<Double>(ProjectModel.class, "longitude");

    /**
     * Status, type, collected and participation hold nullable Integer values in INTEGER columns.
     */
    public static final Property<Integer> projectStatusProperty = new Property<Integer>(ProjectModel.class, "projectStatus");

    public static final Property<Integer> projectTypeProperty = new Property<Integer>(ProjectModel.class, "projectType");

    public static final Property<String> nameProperty = new Property<String>(ProjectModel.class, "name");

    public static final Property<Integer> collectedProperty = new Property<Integer>(ProjectModel.class, "collected");

    public static final Property<Integer> participationProperty = new Property<Integer>(ProjectModel.class, "participation");

    /**
     * Holds all 21 column properties in the same order as the creation and insert SQL.
     */
    public static final IProperty[] allProperties = new IProperty[]{idProperty, addrProperty, companyCodeProperty, companyIdProperty, fullNameProperty, shortNameProperty, imagePathProperty, deleteProperty, projectCategoryProperty, projectCodeProperty, contractStartTimeProperty, contractEndTimeProperty, createTimeProperty, updateTimeProperty, latitudeProperty, longitudeProperty, projectStatusProperty, projectTypeProperty, nameProperty, collectedProperty, participationProperty};

    /**
     * Takes the database definition this table belongs to and passes it to ModelAdapter.
     */
    public ProjectModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ProjectModel> getModelClass() {
        return ProjectModel.class;
    }

    @Override
    public final ProjectModel newInstance() {
        // Uses the no-argument constructor, so ProjectModel must keep one for rows to be loaded.
        return new ProjectModel();
    }

    /**
     * Binds the model into the update SQL: placeholders 1 to 21 follow the SET list's column
     * order, and the OrNull binders turn a null String or boxed number into SQL NULL.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ProjectModel projectModel) {
        databaseStatement.bindStringOrNull(1, projectModel.getId());
        databaseStatement.bindStringOrNull(2, projectModel.getAddr());
        databaseStatement.bindStringOrNull(3, projectModel.getCompanyCode());
        databaseStatement.bindStringOrNull(4, projectModel.getCompanyId());
        databaseStatement.bindStringOrNull(5, projectModel.getFullName());
        databaseStatement.bindStringOrNull(6, projectModel.getShortName());
        databaseStatement.bindStringOrNull(7, projectModel.getImagePath());
        databaseStatement.bindStringOrNull(8, projectModel.getDelete());
        databaseStatement.bindStringOrNull(9, projectModel.getProjectCategory());
        databaseStatement.bindStringOrNull(10, projectModel.getProjectCode());
        databaseStatement.bindNumberOrNull(11, projectModel.getContractStartTime());
        databaseStatement.bindNumberOrNull(12, projectModel.getContractEndTime());
        databaseStatement.bindNumberOrNull(13, projectModel.getCreateTime());
        databaseStatement.bindNumberOrNull(14, projectModel.getUpdateTime());
        databaseStatement.bindDouble(15, projectModel.getLatitude());
        databaseStatement.bindDouble(16, projectModel.getLongitude());
        databaseStatement.bindNumberOrNull(17, projectModel.getProjectStatus());
        databaseStatement.bindNumberOrNull(18, projectModel.getProjectType());
        databaseStatement.bindStringOrNull(19, projectModel.getName());
        databaseStatement.bindNumberOrNull(20, projectModel.getCollected());
        databaseStatement.bindNumberOrNull(21, projectModel.getParticipation());
        // Placeholder 22 is the WHERE `id`=? at the end of the update SQL, so the row is found by
        // the same id that the SET list writes back.
        databaseStatement.bindStringOrNull(22, projectModel.getId());
    }

    /**
     * Fills the 21 insert placeholders in column order, offset by start: with start 0, id binds at
     * 1 and participation at 21; with start 3 they bind at 4 and 24.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ProjectModel projectModel, int start) {
        databaseStatement.bindStringOrNull(start + 1, projectModel.getId());
        databaseStatement.bindStringOrNull(start + 2, projectModel.getAddr());
        databaseStatement.bindStringOrNull(start + 3, projectModel.getCompanyCode());
        databaseStatement.bindStringOrNull(start + 4, projectModel.getCompanyId());
        databaseStatement.bindStringOrNull(start + 5, projectModel.getFullName());
        databaseStatement.bindStringOrNull(start + 6, projectModel.getShortName());
        databaseStatement.bindStringOrNull(start + 7, projectModel.getImagePath());
        databaseStatement.bindStringOrNull(start + 8, projectModel.getDelete());
        databaseStatement.bindStringOrNull(start + 9, projectModel.getProjectCategory());
        databaseStatement.bindStringOrNull(start + 10, projectModel.getProjectCode());
        databaseStatement.bindNumberOrNull(start + 11, projectModel.getContractStartTime());
        databaseStatement.bindNumberOrNull(start + 12, projectModel.getContractEndTime());
        databaseStatement.bindNumberOrNull(start + 13, projectModel.getCreateTime());
        databaseStatement.bindNumberOrNull(start + 14, projectModel.getUpdateTime());
        databaseStatement.bindDouble(start + 15, projectModel.getLatitude());
        databaseStatement.bindDouble(start + 16, projectModel.getLongitude());
        databaseStatement.bindNumberOrNull(start + 17, projectModel.getProjectStatus());
        databaseStatement.bindNumberOrNull(start + 18, projectModel.getProjectType());
        databaseStatement.bindStringOrNull(start + 19, projectModel.getName());
        databaseStatement.bindNumberOrNull(start + 20, projectModel.getCollected());
        databaseStatement.bindNumberOrNull(start + 21, projectModel.getParticipation());
    }

    /**
     * Binds only the id, the single placeholder of the delete query; a null id binds NULL, and
     * `id`=NULL matches no row in SQL.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ProjectModel projectModel) {
        databaseStatement.bindStringOrNull(1, projectModel.getId());
    }

    /**
     * Copies one cursor row into an existing model, looking up each column by name. The boxed Long
     * and Integer reads pass null as their default, so a NULL cell stays null in the model.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, ProjectModel projectModel) {
        projectModel.setId(flowCursor.getStringOrDefault("id"));
        projectModel.setAddr(flowCursor.getStringOrDefault("addr"));
        projectModel.setCompanyCode(flowCursor.getStringOrDefault("companyCode"));
        projectModel.setCompanyId(flowCursor.getStringOrDefault("companyId"));
        projectModel.setFullName(flowCursor.getStringOrDefault("fullName"));
        projectModel.setShortName(flowCursor.getStringOrDefault("shortName"));
        projectModel.setImagePath(flowCursor.getStringOrDefault("imagePath"));
        projectModel.setDelete(flowCursor.getStringOrDefault("delete"));
        projectModel.setProjectCategory(flowCursor.getStringOrDefault("projectCategory"));
        projectModel.setProjectCode(flowCursor.getStringOrDefault("projectCode"));
        projectModel.setContractStartTime(flowCursor.getLongOrDefault("contractStartTime", (Long) null));
        projectModel.setContractEndTime(flowCursor.getLongOrDefault("contractEndTime", (Long) null));
        projectModel.setCreateTime(flowCursor.getLongOrDefault("createTime", (Long) null));
        projectModel.setUpdateTime(flowCursor.getLongOrDefault("updateTime", (Long) null));
        // No default is passed here, so a NULL latitude or longitude takes the library's own
        // fallback value.
        projectModel.setLatitude(flowCursor.getDoubleOrDefault("latitude"));
        projectModel.setLongitude(flowCursor.getDoubleOrDefault("longitude"));
        projectModel.setProjectStatus(flowCursor.getIntOrDefault("projectStatus", (Integer) null));
        projectModel.setProjectType(flowCursor.getIntOrDefault("projectType", (Integer) null));
        projectModel.setName(flowCursor.getStringOrDefault("name"));
        projectModel.setCollected(flowCursor.getIntOrDefault("collected", (Integer) null));
        projectModel.setParticipation(flowCursor.getIntOrDefault("participation", (Integer) null));
    }

    /**
     * Looks for a row with the model's id by running a count query filtered by the primary-key
     * clause against the given database wrapper.
     */
    @Override
    public final boolean exists(ProjectModel projectModel, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(ProjectModel.class).where(new SQLOperator[]{getPrimaryConditionClause(projectModel)}).hasData(databaseWrapper);
    }

    /**
     * Builds the WHERE clause from the single primary-key column: id equal to the model's id;
     * exists uses it.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ProjectModel projectModel) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(projectModel.getId()));
        return clause;
    }

    /**
     * The name is wrapped in backticks, the same quoted form that the SQL strings use.
     */
    @Override
    public final String getTableName() {
        return "`ProjectModel`";
    }

    /**
     * Insert SQL filled by bindToInsertStatement: 21 columns and 21 placeholders, in the same
     * order as the bind calls.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ProjectModel`(`id`,`addr`,`companyCode`,`companyId`,`fullName`,`shortName`,`imagePath`,`delete`,`projectCategory`,`projectCode`,`contractStartTime`,`contractEndTime`,`createTime`,`updateTime`,`latitude`,`longitude`,`projectStatus`,`projectType`,`name`,`collected`,`participation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS leaves an existing table as it is, so a column change here does not reach
     * databases that already have the table. Strings map to TEXT, Long and Integer to INTEGER, and
     * Double to REAL.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ProjectModel`(`id` TEXT, `addr` TEXT, `companyCode` TEXT, `companyId` TEXT, `fullName` TEXT, `shortName` TEXT, `imagePath` TEXT, `delete` TEXT, `projectCategory` TEXT, `projectCode` TEXT, `contractStartTime` INTEGER, `contractEndTime` INTEGER, `createTime` INTEGER, `updateTime` INTEGER, `latitude` REAL, `longitude` REAL, `projectStatus` INTEGER, `projectType` INTEGER, `name` TEXT, `collected` INTEGER, `participation` INTEGER, PRIMARY KEY(`id`))";
    }

    /**
     * Its one placeholder is bound by bindToDeleteStatement.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ProjectModel` WHERE `id`=?";
    }

    /**
     * 22 placeholders: the 21 SET columns, then the id in the WHERE clause, all bound by
     * bindToUpdateStatement.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ProjectModel` SET `id`=?,`addr`=?,`companyCode`=?,`companyId`=?,`fullName`=?,`shortName`=?,`imagePath`=?,`delete`=?,`projectCategory`=?,`projectCode`=?,`contractStartTime`=?,`contractEndTime`=?,`createTime`=?,`updateTime`=?,`latitude`=?,`longitude`=?,`projectStatus`=?,`projectType`=?,`name`=?,`collected`=?,`participation`=? WHERE `id`=?";
    }
}
