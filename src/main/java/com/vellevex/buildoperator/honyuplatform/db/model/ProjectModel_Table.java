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

/**
 * Columns are mapped in one fixed order. Any change must be made together in the Property fields,
 * allProperties, the three binding methods, the cursor reader and all SQL strings.
 */
public final class ProjectModel_Table extends ModelAdapter<ProjectModel> {
    /**
     * The name string must match the column name in the CREATE TABLE statement.
     */
    public static final Property<String> idProperty = new Property<String>(ProjectModel.class, "id");

    public static final Property<String> addrProperty = new Property<String>(ProjectModel.class, "addr");

    public static final Property<String> companyCodeProperty = new Property<String>(ProjectModel.class, "companyCode");

    public static final Property<String> companyIdProperty = new Property<String>(ProjectModel.class, "companyId");

    public static final Property<String> fullNameProperty = new Property<String>(ProjectModel.class, "fullName");

    public static final Property<String> shortNameProperty = new Property<String>(ProjectModel.class, "shortName");

    public static final Property<String> imagePathProperty = new Property<String>(ProjectModel.class, "imagePath");

    public static final Property<String> deleteProperty = new Property<String>(ProjectModel.class, "delete");

    public static final Property<String> projectCategoryProperty = new Property<String>(ProjectModel.class, "projectCategory");

    public static final Property<String> projectCodeProperty = new Property<String>(ProjectModel.class, "projectCode");

    public static final Property<Long> contractStartTimeProperty = new Property<Long>(ProjectModel.class, "contractStartTime");

    public static final Property<Long> contractEndTimeProperty = new Property<Long>(ProjectModel.class, "contractEndTime");

    public static final Property<Long> createTimeProperty = new Property<Long>(ProjectModel.class, "createTime");

    public static final Property<Long> updateTimeProperty = new Property<Long>(ProjectModel.class, "updateTime");

    public static final Property<Double> latitudeProperty = new Property<Double>(ProjectModel.class, "latitude");

    public static final Property<Double> longitudeProperty = new Property<Double>(ProjectModel.class, "longitude");

    public static final Property<Integer> projectStatusProperty = new Property<Integer>(ProjectModel.class, "projectStatus");

    public static final Property<Integer> projectTypeProperty = new Property<Integer>(ProjectModel.class, "projectType");

    public static final Property<String> nameProperty = new Property<String>(ProjectModel.class, "name");

    public static final Property<Integer> collectedProperty = new Property<Integer>(ProjectModel.class, "collected");

    public static final Property<Integer> participationProperty = new Property<Integer>(ProjectModel.class, "participation");

    /**
     * Same order as the table's columns: id first, participation last.
     */
    public static final IProperty[] allProperties = new IProperty[]{idProperty, addrProperty, companyCodeProperty, companyIdProperty, fullNameProperty, shortNameProperty, imagePathProperty, deleteProperty, projectCategoryProperty, projectCodeProperty, contractStartTimeProperty, contractEndTimeProperty, createTimeProperty, updateTimeProperty, latitudeProperty, longitudeProperty, projectStatusProperty, projectTypeProperty, nameProperty, collectedProperty, participationProperty};

    public ProjectModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ProjectModel> e() {
        // The model class this table maps.
        return ProjectModel.class;
    }

    @Override
    public final ProjectModel i() {
        // Returns an empty instance, which the cursor reader then fills.
        return new ProjectModel();
    }

    @Override
    public final void b(DatabaseStatement databaseStatement, ProjectModel projectModel) {
        databaseStatement.b(1, projectModel.getId());
        databaseStatement.b(2, projectModel.getAddr());
        databaseStatement.b(3, projectModel.getCompanyCode());
        databaseStatement.b(4, projectModel.getCompanyId());
        databaseStatement.b(5, projectModel.getFullName());
        databaseStatement.b(6, projectModel.getShortName());
        databaseStatement.b(7, projectModel.getImagePath());
        databaseStatement.b(8, projectModel.getDelete());
        databaseStatement.b(9, projectModel.getProjectCategory());
        databaseStatement.b(10, projectModel.getProjectCode());
        databaseStatement.a(11, projectModel.getContractStartTime());
        databaseStatement.a(12, projectModel.getContractEndTime());
        databaseStatement.a(13, projectModel.getCreateTime());
        databaseStatement.a(14, projectModel.getUpdateTime());
        databaseStatement.a(15, projectModel.getLatitude());
        databaseStatement.a(16, projectModel.getLongitude());
        databaseStatement.a(17, projectModel.getProjectStatus());
        databaseStatement.a(18, projectModel.getProjectType());
        databaseStatement.b(19, projectModel.getName());
        databaseStatement.a(20, projectModel.getCollected());
        databaseStatement.a(21, projectModel.getParticipation());
        // The same id is bound at 1 and 22, so an update keeps the row's key unchanged.
        databaseStatement.b(22, projectModel.getId());
    }

    @Override
    public final void a(DatabaseStatement databaseStatement, ProjectModel projectModel, int start) {
        databaseStatement.b(start + 1, projectModel.getId());
        databaseStatement.b(start + 2, projectModel.getAddr());
        databaseStatement.b(start + 3, projectModel.getCompanyCode());
        databaseStatement.b(start + 4, projectModel.getCompanyId());
        databaseStatement.b(start + 5, projectModel.getFullName());
        databaseStatement.b(start + 6, projectModel.getShortName());
        databaseStatement.b(start + 7, projectModel.getImagePath());
        databaseStatement.b(start + 8, projectModel.getDelete());
        databaseStatement.b(start + 9, projectModel.getProjectCategory());
        databaseStatement.b(start + 10, projectModel.getProjectCode());
        databaseStatement.a(start + 11, projectModel.getContractStartTime());
        databaseStatement.a(start + 12, projectModel.getContractEndTime());
        databaseStatement.a(start + 13, projectModel.getCreateTime());
        databaseStatement.a(start + 14, projectModel.getUpdateTime());
        databaseStatement.a(start + 15, projectModel.getLatitude());
        databaseStatement.a(start + 16, projectModel.getLongitude());
        databaseStatement.a(start + 17, projectModel.getProjectStatus());
        databaseStatement.a(start + 18, projectModel.getProjectType());
        databaseStatement.b(start + 19, projectModel.getName());
        databaseStatement.a(start + 20, projectModel.getCollected());
        databaseStatement.a(start + 21, projectModel.getParticipation());
    }

    @Override
    public final void a(DatabaseStatement databaseStatement, ProjectModel projectModel) {
        databaseStatement.b(1, projectModel.getId());
    }

    @Override
    public final void a(FlowCursor flowCursor, ProjectModel projectModel) {
        projectModel.setId(flowCursor.c("id"));
        projectModel.setAddr(flowCursor.c("addr"));
        projectModel.setCompanyCode(flowCursor.c("companyCode"));
        projectModel.setCompanyId(flowCursor.c("companyId"));
        projectModel.setFullName(flowCursor.c("fullName"));
        projectModel.setShortName(flowCursor.c("shortName"));
        projectModel.setImagePath(flowCursor.c("imagePath"));
        projectModel.setDelete(flowCursor.c("delete"));
        projectModel.setProjectCategory(flowCursor.c("projectCategory"));
        projectModel.setProjectCode(flowCursor.c("projectCode"));
        // The typed null cast selects the Long overload. The Integer casts below select the
        // Integer overload in the same way.
        projectModel.setContractStartTime(flowCursor.a("contractStartTime", (Long) null));
        projectModel.setContractEndTime(flowCursor.a("contractEndTime", (Long) null));
        projectModel.setCreateTime(flowCursor.a("createTime", (Long) null));
        projectModel.setUpdateTime(flowCursor.a("updateTime", (Long) null));
        projectModel.setLatitude(flowCursor.a("latitude"));
        projectModel.setLongitude(flowCursor.a("longitude"));
        projectModel.setProjectStatus(flowCursor.a("projectStatus", (Integer) null));
        projectModel.setProjectType(flowCursor.a("projectType", (Integer) null));
        projectModel.setName(flowCursor.c("name"));
        projectModel.setCollected(flowCursor.a("collected", (Integer) null));
        projectModel.setParticipation(flowCursor.a("participation", (Integer) null));
    }

    @Override
    public final boolean a(ProjectModel projectModel, DatabaseWrapper databaseWrapper) {
        return SQLite.b().a(ProjectModel.class).a(new SQLOperator[]{b(projectModel)}).c(databaseWrapper);
    }

    @Override
    public final OperatorGroup b(ProjectModel projectModel) {
        OperatorGroup clause = OperatorGroup.j();
        clause.a(idProperty.a(projectModel.getId()));
        return clause;
    }

    @Override
    public final String a() {
        return "`ProjectModel`";
    }

    @Override
    public final String l() {
        return "INSERT INTO `ProjectModel`(`id`,`addr`,`companyCode`,`companyId`,`fullName`,`shortName`,`imagePath`,`delete`,`projectCategory`,`projectCode`,`contractStartTime`,`contractEndTime`,`createTime`,`updateTime`,`latitude`,`longitude`,`projectStatus`,`projectType`,`name`,`collected`,`participation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String m() {
        // `delete` is an SQL keyword, so every column name is kept in backticks. Time fields are
        // stored as INTEGER and coordinates as REAL.
        return "CREATE TABLE IF NOT EXISTS `ProjectModel`(`id` TEXT, `addr` TEXT, `companyCode` TEXT, `companyId` TEXT, `fullName` TEXT, `shortName` TEXT, `imagePath` TEXT, `delete` TEXT, `projectCategory` TEXT, `projectCode` TEXT, `contractStartTime` INTEGER, `contractEndTime` INTEGER, `createTime` INTEGER, `updateTime` INTEGER, `latitude` REAL, `longitude` REAL, `projectStatus` INTEGER, `projectType` INTEGER, `name` TEXT, `collected` INTEGER, `participation` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String o() {
        return "DELETE FROM `ProjectModel` WHERE `id`=?";
    }

    @Override
    public final String t() {
        // 22 placeholders in total: 21 in the SET list plus the id in the WHERE clause.
        return "UPDATE `ProjectModel` SET `id`=?,`addr`=?,`companyCode`=?,`companyId`=?,`fullName`=?,`shortName`=?,`imagePath`=?,`delete`=?,`projectCategory`=?,`projectCode`=?,`contractStartTime`=?,`contractEndTime`=?,`createTime`=?,`updateTime`=?,`latitude`=?,`longitude`=?,`projectStatus`=?,`projectType`=?,`name`=?,`collected`=?,`participation`=? WHERE `id`=?";
    }
}
