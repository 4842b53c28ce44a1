/*
 * Maps ReplyModel to the `ReplyModel` table for DBFlow the same way as the question table:
 * Property column references, fixed SQL strings, getter-to-placeholder binders and a by-name
 * cursor loader. Its 11 columns are keyed by id, and auditTime is the only INTEGER column. Every
 * text column is bound with bindStringOrNull, so a null getter becomes SQL NULL, and no column
 * gets an empty-string substitute. Bind positions follow the column order of the SQL strings, so
 * column changes must touch every list and binder together.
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

public final class ReplyModel_Table extends ModelAdapter<ReplyModel> {
  /**
   * id
   */
  public static final Property<String> idProperty = new Property<String>(ReplyModel.class,
      "id");

  /**
   * netId
   */
  public static final Property<String> netIdProperty = new Property<String>(ReplyModel.class,
      "netId");

  /**
   * dbType
   */
  public static final Property<String> dbTypeProperty = new Property<String>(ReplyModel.class,
      "dbType");

  /**
   * netImageList
   */
  public static final Property<String> netImageListProperty = new Property<String>(ReplyModel.class,
      "netImageList");

  /**
   * localImageList
   */
  public static final Property<String> localImageListProperty = new Property<String>(ReplyModel.class,
      "localImageList");

  public static final Property<String> contentProperty = new Property<String>(ReplyModel.class,
      "content");

  /**
   * The only Long property, bound with bindLong and stored as INTEGER.
   */
  public static final Property<Long> auditTimeProperty = new Property<Long>(ReplyModel.class,
      "auditTime");

  public static final Property<String> projectIdProperty = new Property<String>(ReplyModel.class,
      "projectId");

  public static final Property<String> areaNameProperty = new Property<String>(ReplyModel.class,
      "areaName");

  public static final Property<String> workParentIdProperty = new Property<String>(ReplyModel.class,
      "workParentId");

  public static final Property<String> shortNameProperty = new Property<String>(ReplyModel.class,
      "shortName");

  /**
   * Same 11-column order as the INSERT and CREATE statements.
   */
  public static final IProperty[] allProperties = new IProperty[]{idProperty, netIdProperty, dbTypeProperty, netImageListProperty, localImageListProperty, contentProperty, auditTimeProperty, projectIdProperty, areaNameProperty, workParentIdProperty, shortNameProperty};

  public ReplyModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ReplyModel> getModelClass() {
    return ReplyModel.class;
  }

  @Override
  public final ReplyModel newInstance() {
    // Returns a new empty ReplyModel on each call.
    return new ReplyModel();
  }

  /**
   * Binds all 11 columns at positions 1-11, then id again at 12 for the WHERE `id`=? of the UPDATE
   * in getUpdateStatementQuery().
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ReplyModel model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getNetId());
    statement.bindStringOrNull(3, model.getDbType());
    statement.bindStringOrNull(4, model.getNetImageList());
    statement.bindStringOrNull(5, model.getLocalImageList());
    statement.bindStringOrNull(6, model.getContent());
    // auditTime goes through bindLong with no null branch, unlike the text columns around it.
    statement.bindLong(7, model.getAuditTime());
    statement.bindStringOrNull(8, model.getProjectId());
    statement.bindStringOrNull(9, model.getAreaName());
    statement.bindStringOrNull(10, model.getWorkParentId());
    statement.bindStringOrNull(11, model.getShortName());
    // Both position 1 and position 12 take the model's current id, so the update matches only a
    // row already stored under that id.
    statement.bindStringOrNull(12, model.getId());
  }

  /**
   * Binds the 11 INSERT columns at start+1 to start+11. With start 0 they fill the 11 placeholders
   * of getCompiledStatementQuery().
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ReplyModel model, int start) {
    // With start 11, id lands at 12 and shortName at 22.
    statement.bindStringOrNull(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getNetId());
    statement.bindStringOrNull(start + 3, model.getDbType());
    statement.bindStringOrNull(start + 4, model.getNetImageList());
    statement.bindStringOrNull(start + 5, model.getLocalImageList());
    statement.bindStringOrNull(start + 6, model.getContent());
    statement.bindLong(start + 7, model.getAuditTime());
    statement.bindStringOrNull(start + 8, model.getProjectId());
    statement.bindStringOrNull(start + 9, model.getAreaName());
    statement.bindStringOrNull(start + 10, model.getWorkParentId());
    statement.bindStringOrNull(start + 11, model.getShortName());
  }

  /**
   * Binds only id, matching the single placeholder in the DELETE of getDeleteStatementQuery().
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ReplyModel model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ReplyModel model) {
    // Reads each column by name with no explicit defaults, unlike the question table's adviceId.
    model.setId(cursor.getStringOrDefault("id"));
    model.setNetId(cursor.getStringOrDefault("netId"));
    model.setDbType(cursor.getStringOrDefault("dbType"));
    model.setNetImageList(cursor.getStringOrDefault("netImageList"));
    model.setLocalImageList(cursor.getStringOrDefault("localImageList"));
    model.setContent(cursor.getStringOrDefault("content"));
    model.setAuditTime(cursor.getLongOrDefault("auditTime"));
    model.setProjectId(cursor.getStringOrDefault("projectId"));
    model.setAreaName(cursor.getStringOrDefault("areaName"));
    model.setWorkParentId(cursor.getStringOrDefault("workParentId"));
    model.setShortName(cursor.getStringOrDefault("shortName"));
  }

  /**
   * Queries ReplyModel restricted to the id clause from getPrimaryConditionClause(model), against the given wrapper.
   */
  @Override
  public final boolean exists(ReplyModel model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause alone; other columns are not compared.
    return SQLite.selectCountOf().from(ReplyModel.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ReplyModel model) {
    // One equality on id, the table's only key column.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted to match the SQL strings below.
    return "`ReplyModel`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // 11 placeholders, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `ReplyModel`(`id`,`netId`,`dbType`,`netImageList`,`localImageList`,`content`,`auditTime`,`projectId`,`areaName`,`workParentId`,`shortName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps an existing table as it is, so changing columns here has no effect on a
    // table already created.
    return "CREATE TABLE IF NOT EXISTS `ReplyModel`(`id` TEXT, `netId` TEXT, `dbType` TEXT, `netImageList` TEXT, `localImageList` TEXT, `content` TEXT, `auditTime` INTEGER, `projectId` TEXT, `areaName` TEXT, `workParentId` TEXT, `shortName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ReplyModel` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ReplyModel` SET `id`=?,`netId`=?,`dbType`=?,`netImageList`=?,`localImageList`=?,`content`=?,`auditTime`=?,`projectId`=?,`areaName`=?,`workParentId`=?,`shortName`=? WHERE `id`=?";
  }
}
