package com.vellevex.base.db.model;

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
 * Generated adapter that maps WorkModel to the `WorkModel` table. The Property order, the SQL
 * column lists and the statement indices below must all stay in step.
 */
public final class WorkModel_Table extends ModelAdapter<WorkModel> {
  public static final Property<String> id = new Property<String>(WorkModel.class, "id");

  public static final Property<String> netId = new Property<String>(WorkModel.class, "netId");

  public static final Property<String> netImageList = new Property<String>(WorkModel.class, "netImageList");

  public static final Property<String> localImageList = new Property<String>(WorkModel.class, "localImageList");

  public static final Property<String> areaId = new Property<String>(WorkModel.class, "areaId");

  public static final Property<String> areaName = new Property<String>(WorkModel.class, "areaName");

  public static final Property<String> auditState = new Property<String>(WorkModel.class, "auditState");

  public static final Property<String> category = new Property<String>(WorkModel.class, "category");

  public static final Property<String> content = new Property<String>(WorkModel.class, "content");

  public static final Property<Long> endTime = new Property<Long>(WorkModel.class, "endTime");

  public static final Property<String> jobType = new Property<String>(WorkModel.class, "jobType");

  public static final Property<String> projectId = new Property<String>(WorkModel.class, "projectId");

  public static final Property<String> reportId = new Property<String>(WorkModel.class, "reportId");

  public static final Property<String> reportName = new Property<String>(WorkModel.class, "reportName");

  public static final Property<Long> startTime = new Property<Long>(WorkModel.class, "startTime");

  public static final Property<String> title = new Property<String>(WorkModel.class, "title");

  public static final Property<String> workType = new Property<String>(WorkModel.class, "workType");

  public static final Property<String> categoryName = new Property<String>(WorkModel.class, "categoryName");

  public static final Property<String> jobName = new Property<String>(WorkModel.class, "jobName");

  public static final Property<Boolean> isEdit = new Property<Boolean>(WorkModel.class, "isEdit");

  public static final Property<String> shortName = new Property<String>(WorkModel.class, "shortName");

  /**
   * Same order as the INSERT and UPDATE column lists, so index 1 is id and index 21 is shortName.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,netId,netImageList,localImageList,areaId,areaName,auditState,category,content,endTime,jobType,projectId,reportId,reportName,startTime,title,workType,categoryName,jobName,isEdit,shortName};

  public WorkModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WorkModel> e() {
    return WorkModel.class;
  }

  @Override
  public final WorkModel i() {
    return new WorkModel();
  }

  @Override
  public final void b(DatabaseStatement statement,
      WorkModel model) {
    // Positions 1 to 21 follow the UPDATE SET list in order.
    statement.b(1, model.getId());
    statement.b(2, model.getNetId());
    statement.b(3, model.getNetImageList());
    statement.b(4, model.getLocalImageList());
    statement.b(5, model.getAreaId());
    statement.b(6, model.getAreaName());
    statement.b(7, model.getAuditState());
    statement.b(8, model.getCategory());
    statement.b(9, model.getContent());
    statement.a(10, model.getEndTime());
    statement.b(11, model.getJobType());
    statement.b(12, model.getProjectId());
    statement.b(13, model.getReportId());
    statement.b(14, model.getReportName());
    statement.a(15, model.getStartTime());
    statement.b(16, model.getTitle());
    statement.b(17, model.getWorkType());
    statement.b(18, model.getCategoryName());
    statement.b(19, model.getJobName());
    // isEdit goes into an INTEGER column as 1 or 0, so true becomes 1L.
    statement.a(20, model.isEdit() ? 1L : 0L);
    statement.b(21, model.getShortName());
    // Position 22 is the WHERE `id`=? of the UPDATE string. It repeats the id, so the row is
    // matched by its current id.
    statement.b(22, model.getId());
  }

  @Override
  public final void a(DatabaseStatement statement,
      WorkModel model, int start) {
    // With start 0 this fills positions 1 to 21, matching the 21 placeholders of the INSERT
    // string. A caller's start shifts every position by the same amount.
    statement.b(start + 1, model.getId());
    statement.b(start + 2, model.getNetId());
    statement.b(start + 3, model.getNetImageList());
    statement.b(start + 4, model.getLocalImageList());
    statement.b(start + 5, model.getAreaId());
    statement.b(start + 6, model.getAreaName());
    statement.b(start + 7, model.getAuditState());
    statement.b(start + 8, model.getCategory());
    statement.b(start + 9, model.getContent());
    statement.a(start + 10, model.getEndTime());
    statement.b(start + 11, model.getJobType());
    statement.b(start + 12, model.getProjectId());
    statement.b(start + 13, model.getReportId());
    statement.b(start + 14, model.getReportName());
    statement.a(start + 15, model.getStartTime());
    statement.b(start + 16, model.getTitle());
    statement.b(start + 17, model.getWorkType());
    statement.b(start + 18, model.getCategoryName());
    statement.b(start + 19, model.getJobName());
    statement.a(start + 20, model.isEdit() ? 1L : 0L);
    statement.b(start + 21, model.getShortName());
  }

  @Override
  public final void a(DatabaseStatement statement,
      WorkModel model) {
    // Only the id is set, for the single placeholder in the DELETE string.
    statement.b(1, model.getId());
  }

  @Override
  public final void a(FlowCursor cursor, WorkModel model) {
    model.setId(cursor.c("id"));
    model.setNetId(cursor.c("netId"));
    model.setNetImageList(cursor.c("netImageList"));
    model.setLocalImageList(cursor.c("localImageList"));
    model.setAreaId(cursor.c("areaId"));
    model.setAreaName(cursor.c("areaName"));
    model.setAuditState(cursor.c("auditState"));
    model.setCategory(cursor.c("category"));
    model.setContent(cursor.c("content"));
    model.setEndTime(cursor.b("endTime"));
    model.setJobType(cursor.c("jobType"));
    model.setProjectId(cursor.c("projectId"));
    model.setReportId(cursor.c("reportId"));
    model.setReportName(cursor.c("reportName"));
    model.setStartTime(cursor.b("startTime"));
    model.setTitle(cursor.c("title"));
    model.setWorkType(cursor.c("workType"));
    model.setCategoryName(cursor.c("categoryName"));
    model.setJobName(cursor.c("jobName"));
    // If the column is missing from the cursor (index -1) or holds NULL, isEdit falls back to
    // false instead of reading it.
    int index_isEdit = cursor.getColumnIndex("isEdit");
    if(index_isEdit != -1 && !cursor.isNull(index_isEdit)) {
      model.setEdit(cursor.a(index_isEdit));
    } else {
      model.setEdit(false);
    }
    model.setShortName(cursor.c("shortName"));
  }

  @Override
  public final boolean a(WorkModel model, DatabaseWrapper wrapper) {
    // Existence check by primary key. The WHERE clause holds only the id condition built by
    // b(model).
    return SQLite.b().a(WorkModel.class).a(new SQLOperator[]{b(model)}).c(wrapper);
  }

  @Override
  public final OperatorGroup b(WorkModel model) {
    // Rows are identified by id alone, the table's PRIMARY KEY.
    OperatorGroup clause = OperatorGroup.j();
    clause.a(id.a(model.getId()));
    return clause;
  }

  @Override
  public final String a() {
    return "`WorkModel`";
  }

  @Override
  public final String l() {
    return "INSERT INTO `WorkModel`(`id`,`netId`,`netImageList`,`localImageList`,`areaId`,`areaName`,`auditState`,`category`,`content`,`endTime`,`jobType`,`projectId`,`reportId`,`reportName`,`startTime`,`title`,`workType`,`categoryName`,`jobName`,`isEdit`,`shortName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String m() {
    // Times are INTEGER columns (Long in the model), isEdit is INTEGER 0 or 1, and everything else
    // is TEXT.
    return "CREATE TABLE IF NOT EXISTS `WorkModel`(`id` TEXT, `netId` TEXT, `netImageList` TEXT, `localImageList` TEXT, `areaId` TEXT, `areaName` TEXT, `auditState` TEXT, `category` TEXT, `content` TEXT, `endTime` INTEGER, `jobType` TEXT, `projectId` TEXT, `reportId` TEXT, `reportName` TEXT, `startTime` INTEGER, `title` TEXT, `workType` TEXT, `categoryName` TEXT, `jobName` TEXT, `isEdit` INTEGER, `shortName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String o() {
    return "DELETE FROM `WorkModel` WHERE `id`=?";
  }

  @Override
  public final String t() {
    // The SET list has 21 placeholders plus the WHERE placeholder, 22 in all, matching
    // b(statement, model).
    return "UPDATE `WorkModel` SET `id`=?,`netId`=?,`netImageList`=?,`localImageList`=?,`areaId`=?,`areaName`=?,`auditState`=?,`category`=?,`content`=?,`endTime`=?,`jobType`=?,`projectId`=?,`reportId`=?,`reportName`=?,`startTime`=?,`title`=?,`workType`=?,`categoryName`=?,`jobName`=?,`isEdit`=?,`shortName`=? WHERE `id`=?";
  }
}
