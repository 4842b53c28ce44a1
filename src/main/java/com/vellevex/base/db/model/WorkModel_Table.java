/*
 * Maps WorkModel objects to and from the SQLite table `WorkModel` as a DBFlow ModelAdapter. The
 * static Property fields name each column for typed query building. The bind methods fill the `?`
 * placeholders of the insert, update and delete SQL returned further down, so the column order in
 * each bind method must match its SQL string. loadFromCursor reads a result row back into a
 * WorkModel. The text column `id` is the primary key, and every row lookup goes through it:
 * update, delete and exists.
 */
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

public final class WorkModel_Table extends ModelAdapter<WorkModel> {
  /**
   * Typed column references for DBFlow queries; each name must equal the column name used in the
   * SQL strings and in loadFromCursor.
   */
  public static final Property<String> id = new Property<String>(WorkModel.class, "id");

  public static final Property<String> netId = new Property<String>(WorkModel.class, "netId");

  public static final Property<String> netImageList = new Property<String>(WorkModel.class, "netImageList");

  public static final Property<String> localImageList = new Property<String>(WorkModel.class, "localImageList");

  public static final Property<String> areaId = new Property<String>(WorkModel.class, "areaId");

  public static final Property<String> areaName = new Property<String>(WorkModel.class, "areaName");

  public static final Property<String> auditState = new Property<String>(WorkModel.class, "auditState");

  public static final Property<String> category = new Property<String>(WorkModel.class, "category");

  public static final Property<String> content = new Property<String>(WorkModel.class, "content");

  /**
   * Stored as an INTEGER column; startTime below is stored the same way.
   */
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

  /**
   * Boolean in Java but an INTEGER column in SQLite, holding 1 or 0.
   */
  public static final Property<Boolean> isEdit = new Property<Boolean>(WorkModel.class, "isEdit");

  public static final Property<String> shortName = new Property<String>(WorkModel.class, "shortName");

  /**
   * Lists the columns in the same order as the CREATE TABLE and INSERT column lists.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,netId,netImageList,localImageList,areaId,areaName,auditState,category,content,endTime,jobType,projectId,reportId,reportName,startTime,title,workType,categoryName,jobName,isEdit,shortName};

  /**
   * The DatabaseDefinition passes to ModelAdapter, which uses it to reach the database this table
   * belongs to.
   */
  public WorkModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WorkModel> getModelClass() {
    return WorkModel.class;
  }

  @Override
  public final WorkModel newInstance() {
    return new WorkModel();
  }

  /**
   * Fills the 22 placeholders of getUpdateStatementQuery: 1–21 are the SET values in column order,
   * and 22 is the WHERE `id`=? value. The row is therefore found by the model's current id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      WorkModel model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getNetId());
    statement.bindStringOrNull(3, model.getNetImageList());
    statement.bindStringOrNull(4, model.getLocalImageList());
    statement.bindStringOrNull(5, model.getAreaId());
    statement.bindStringOrNull(6, model.getAreaName());
    statement.bindStringOrNull(7, model.getAuditState());
    statement.bindStringOrNull(8, model.getCategory());
    statement.bindStringOrNull(9, model.getContent());
    statement.bindLong(10, model.getEndTime());
    statement.bindStringOrNull(11, model.getJobType());
    statement.bindStringOrNull(12, model.getProjectId());
    statement.bindStringOrNull(13, model.getReportId());
    statement.bindStringOrNull(14, model.getReportName());
    statement.bindLong(15, model.getStartTime());
    statement.bindStringOrNull(16, model.getTitle());
    statement.bindStringOrNull(17, model.getWorkType());
    statement.bindStringOrNull(18, model.getCategoryName());
    statement.bindStringOrNull(19, model.getJobName());
    // SQLite has no boolean type, so true is bound as 1 and false as 0.
    statement.bindLong(20, model.isEdit() ? 1L : 0L);
    statement.bindStringOrNull(21, model.getShortName());
    // Binds the id a second time for the WHERE clause; if this is dropped, the update statement
    // has an unbound placeholder.
    statement.bindStringOrNull(22, model.getId());
  }

  /**
   * Binds the 21 INSERT placeholders as start+1 … start+21. With start = 0, the id goes to
   * placeholder 1 and shortName to 21, matching getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      WorkModel model, int start) {
    statement.bindStringOrNull(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getNetId());
    statement.bindStringOrNull(start + 3, model.getNetImageList());
    statement.bindStringOrNull(start + 4, model.getLocalImageList());
    statement.bindStringOrNull(start + 5, model.getAreaId());
    statement.bindStringOrNull(start + 6, model.getAreaName());
    statement.bindStringOrNull(start + 7, model.getAuditState());
    statement.bindStringOrNull(start + 8, model.getCategory());
    statement.bindStringOrNull(start + 9, model.getContent());
    statement.bindLong(start + 10, model.getEndTime());
    statement.bindStringOrNull(start + 11, model.getJobType());
    statement.bindStringOrNull(start + 12, model.getProjectId());
    statement.bindStringOrNull(start + 13, model.getReportId());
    statement.bindStringOrNull(start + 14, model.getReportName());
    statement.bindLong(start + 15, model.getStartTime());
    statement.bindStringOrNull(start + 16, model.getTitle());
    statement.bindStringOrNull(start + 17, model.getWorkType());
    statement.bindStringOrNull(start + 18, model.getCategoryName());
    statement.bindStringOrNull(start + 19, model.getJobName());
    // Same 1/0 encoding of isEdit as in the update binding.
    statement.bindLong(start + 20, model.isEdit() ? 1L : 0L);
    statement.bindStringOrNull(start + 21, model.getShortName());
  }

  /**
   * Binds the single placeholder of DELETE … WHERE `id`=?, so a row is removed by id alone.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      WorkModel model) {
    statement.bindStringOrNull(1, model.getId());
  }

  /**
   * Copies each column of the cursor's current row into the model by column name, so the column
   * order in the query does not matter. String and long columns go through the cursor's OrDefault
   * getters, which return a default when the column is absent or NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, WorkModel model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setNetId(cursor.getStringOrDefault("netId"));
    model.setNetImageList(cursor.getStringOrDefault("netImageList"));
    model.setLocalImageList(cursor.getStringOrDefault("localImageList"));
    model.setAreaId(cursor.getStringOrDefault("areaId"));
    model.setAreaName(cursor.getStringOrDefault("areaName"));
    model.setAuditState(cursor.getStringOrDefault("auditState"));
    model.setCategory(cursor.getStringOrDefault("category"));
    model.setContent(cursor.getStringOrDefault("content"));
    model.setEndTime(cursor.getLongOrDefault("endTime"));
    model.setJobType(cursor.getStringOrDefault("jobType"));
    model.setProjectId(cursor.getStringOrDefault("projectId"));
    model.setReportId(cursor.getStringOrDefault("reportId"));
    model.setReportName(cursor.getStringOrDefault("reportName"));
    model.setStartTime(cursor.getLongOrDefault("startTime"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setWorkType(cursor.getStringOrDefault("workType"));
    model.setCategoryName(cursor.getStringOrDefault("categoryName"));
    model.setJobName(cursor.getStringOrDefault("jobName"));
    // isEdit is read by index so that a missing column (index -1) or a NULL value can be told
    // apart and mapped to false explicitly. A stored 1 reads back as true.
    int index_isEdit = cursor.getColumnIndex("isEdit");
    if(index_isEdit != -1 && !cursor.isNull(index_isEdit)) {
      model.setEdit(cursor.getBoolean(index_isEdit));
    } else {
      model.setEdit(false);
    }
    model.setShortName(cursor.getStringOrDefault("shortName"));
  }

  @Override
  public final boolean exists(WorkModel model, DatabaseWrapper wrapper) {
    // Existence check by primary key. The WHERE clause holds only the id condition built by
    // getPrimaryConditionClause(model).
    return SQLite.selectCountOf().from(WorkModel.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  /**
   * Builds the primary-key condition `id` = model id. The exists check uses it.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(WorkModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the name in generated SQL; the same quoted form appears in every statement
    // below.
    return "`WorkModel`";
  }

  /**
   * Insert SQL with 21 placeholders, bound by bindToInsertStatement in the listed column order.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `WorkModel`(`id`,`netId`,`netImageList`,`localImageList`,`areaId`,`areaName`,`auditState`,`category`,`content`,`endTime`,`jobType`,`projectId`,`reportId`,`reportName`,`startTime`,`title`,`workType`,`categoryName`,`jobName`,`isEdit`,`shortName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS means running this on a database that already has the table leaves it unchanged.
   * The PRIMARY KEY on `id` rejects a second row with the same id on insert.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `WorkModel`(`id` TEXT, `netId` TEXT, `netImageList` TEXT, `localImageList` TEXT, `areaId` TEXT, `areaName` TEXT, `auditState` TEXT, `category` TEXT, `content` TEXT, `endTime` INTEGER, `jobType` TEXT, `projectId` TEXT, `reportId` TEXT, `reportName` TEXT, `startTime` INTEGER, `title` TEXT, `workType` TEXT, `categoryName` TEXT, `jobName` TEXT, `isEdit` INTEGER, `shortName` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * One placeholder, bound by bindToDeleteStatement.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `WorkModel` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list has 21 placeholders plus the WHERE placeholder, 22 in all, matching
    // bindToUpdateStatement(statement, model).
    return "UPDATE `WorkModel` SET `id`=?,`netId`=?,`netImageList`=?,`localImageList`=?,`areaId`=?,`areaName`=?,`auditState`=?,`category`=?,`content`=?,`endTime`=?,`jobType`=?,`projectId`=?,`reportId`=?,`reportName`=?,`startTime`=?,`title`=?,`workType`=?,`categoryName`=?,`jobName`=?,`isEdit`=?,`shortName`=? WHERE `id`=?";
  }
}
