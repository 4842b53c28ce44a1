/*
 * Maps QuestionModel to the `QuestionModel` table for DBFlow. It names each column as a Property,
 * holds the CREATE, INSERT, UPDATE and DELETE SQL, binds model getters to their placeholders, and
 * fills a model from a cursor by column name. Bind positions must follow the column order in the
 * SQL strings, so adding, removing or moving a column means changing the property, allProperties,
 * every SQL string, both binders and loadFromCursor together. Rows are keyed by the text column id
 * alone, and adviceId is the only text column the binders never bind as NULL.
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

public final class QuestionModel_Table extends ModelAdapter<QuestionModel> {
  /**
   * id
   */
  public static final Property<String> idProperty = new Property<String>(QuestionModel.class,
      "id");

  /**
   * netId
   */
  public static final Property<String> netIdProperty = new Property<String>(QuestionModel.class,
      "netId");

  /**
   * dbType
   */
  public static final Property<String> dbTypeProperty = new Property<String>(QuestionModel.class,
      "dbType");

  /**
   * netImageList
   */
  public static final Property<String> netImageListProperty = new Property<String>(QuestionModel.class,
      "netImageList");

  /**
   * localImageList
   */
  public static final Property<String> localImageListProperty = new Property<String>(QuestionModel.class,
      "localImageList");

  public static final Property<String> adviceIdProperty = new Property<String>(QuestionModel.class,
      "adviceId");

  public static final Property<String> adviceNameProperty = new Property<String>(QuestionModel.class,
      "adviceName");

  public static final Property<String> areaIdProperty = new Property<String>(QuestionModel.class,
      "areaId");

  public static final Property<String> areaNameProperty = new Property<String>(QuestionModel.class,
      "areaName");

  public static final Property<String> categoryProperty = new Property<String>(QuestionModel.class,
      "category");

  public static final Property<String> categoryNameProperty = new Property<String>(QuestionModel.class,
      "categoryName");

  public static final Property<String> contentProperty = new Property<String>(QuestionModel.class,
      "content");

  /**
   * endTime and startTime are the Long-typed properties; they map to INTEGER columns and are bound
   * with bindLong.
   */
  public static final Property<Long> endTimeProperty = new Property<Long>(QuestionModel.class,
      "endTime");

  public static final Property<String> personLiableIdProperty = new Property<String>(QuestionModel.class,
      "personLiableId");

  public static final Property<String> personLiableProperty = new Property<String>(QuestionModel.class,
      "personLiable");

  public static final Property<String> projectIdProperty = new Property<String>(QuestionModel.class,
      "projectId");

  public static final Property<Long> startTimeProperty = new Property<Long>(QuestionModel.class,
      "startTime");

  public static final Property<String> unitsIdProperty = new Property<String>(QuestionModel.class,
      "unitsId");

  public static final Property<String> unitsNameProperty = new Property<String>(QuestionModel.class,
      "unitsName");

  public static final Property<String> workTypeProperty = new Property<String>(QuestionModel.class,
      "workType");

  public static final Property<String> shortNameProperty = new Property<String>(QuestionModel.class,
      "shortName");

  /**
   * Holds the 21 columns in the same order as the INSERT and CREATE column lists.
   */
  public static final IProperty[] allProperties = new IProperty[]{idProperty, netIdProperty, dbTypeProperty, netImageListProperty, localImageListProperty, adviceIdProperty, adviceNameProperty, areaIdProperty, areaNameProperty, categoryProperty, categoryNameProperty, contentProperty, endTimeProperty, personLiableIdProperty, personLiableProperty, projectIdProperty, startTimeProperty, unitsIdProperty, unitsNameProperty, workTypeProperty, shortNameProperty};

  public QuestionModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QuestionModel> getModelClass() {
    return QuestionModel.class;
  }

  @Override
  public final QuestionModel newInstance() {
    // Returns a new empty QuestionModel on each call.
    return new QuestionModel();
  }

  /**
   * Binds all 21 columns at positions 1-21 for the UPDATE in getUpdateStatementQuery(). It then binds id again at 22 for
   * that statement's WHERE `id`=?.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, QuestionModel model) {
    // Text columns use bindStringOrNull, so a null getter value is stored as SQL NULL.
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getNetId());
    statement.bindStringOrNull(3, model.getDbType());
    statement.bindStringOrNull(4, model.getNetImageList());
    statement.bindStringOrNull(5, model.getLocalImageList());
    // A null adviceId is bound as the empty string, so after an update the column holds the empty
    // string rather than NULL.
    if (model.getAdviceId() != null) {
      statement.bindString(6, model.getAdviceId());
    } else {
      statement.bindString(6, "");
    }
    statement.bindStringOrNull(7, model.getAdviceName());
    statement.bindStringOrNull(8, model.getAreaId());
    statement.bindStringOrNull(9, model.getAreaName());
    statement.bindStringOrNull(10, model.getCategory());
    statement.bindStringOrNull(11, model.getCategoryName());
    statement.bindStringOrNull(12, model.getContent());
    // Times go through bindLong with no null branch, matching the INTEGER columns endTime and
    // startTime.
    statement.bindLong(13, model.getEndTime());
    statement.bindStringOrNull(14, model.getPersonLiableId());
    statement.bindStringOrNull(15, model.getPersonLiable());
    statement.bindStringOrNull(16, model.getProjectId());
    statement.bindLong(17, model.getStartTime());
    statement.bindStringOrNull(18, model.getUnitsId());
    statement.bindStringOrNull(19, model.getUnitsName());
    statement.bindStringOrNull(20, model.getWorkType());
    statement.bindStringOrNull(21, model.getShortName());
    // Positions 1 and 22 both take the current id, so an update can only reach the row whose id
    // already equals the model's id.
    statement.bindStringOrNull(22, model.getId());
  }

  /**
   * Binds the 21 INSERT columns at start+1 to start+21, so start counts placeholders already used.
   * With start 0 they fill the 21 placeholders of getCompiledStatementQuery().
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QuestionModel model, int start) {
    // For example, start 21 puts id at 22 and shortName at 42.
    statement.bindStringOrNull(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getNetId());
    statement.bindStringOrNull(start + 3, model.getDbType());
    statement.bindStringOrNull(start + 4, model.getNetImageList());
    statement.bindStringOrNull(start + 5, model.getLocalImageList());
    // Same empty-string rule for adviceId as in bindToUpdateStatement, so inserts and updates
    // store it alike.
    if (model.getAdviceId() != null) {
      statement.bindString(start + 6, model.getAdviceId());
    } else {
      statement.bindString(start + 6, "");
    }
    statement.bindStringOrNull(start + 7, model.getAdviceName());
    statement.bindStringOrNull(start + 8, model.getAreaId());
    statement.bindStringOrNull(start + 9, model.getAreaName());
    statement.bindStringOrNull(start + 10, model.getCategory());
    statement.bindStringOrNull(start + 11, model.getCategoryName());
    statement.bindStringOrNull(start + 12, model.getContent());
    // The long columns sit at offsets 13 and 17, matching endTime and startTime in the INSERT
    // column list.
    statement.bindLong(start + 13, model.getEndTime());
    statement.bindStringOrNull(start + 14, model.getPersonLiableId());
    statement.bindStringOrNull(start + 15, model.getPersonLiable());
    statement.bindStringOrNull(start + 16, model.getProjectId());
    statement.bindLong(start + 17, model.getStartTime());
    statement.bindStringOrNull(start + 18, model.getUnitsId());
    statement.bindStringOrNull(start + 19, model.getUnitsName());
    statement.bindStringOrNull(start + 20, model.getWorkType());
    statement.bindStringOrNull(start + 21, model.getShortName());
  }

  /**
   * Binds only id, matching the single placeholder in the DELETE of getDeleteStatementQuery().
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QuestionModel model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QuestionModel model) {
    // Values are read by column name, so the cursor's column order does not matter here.
    model.setId(cursor.getStringOrDefault("id"));
    model.setNetId(cursor.getStringOrDefault("netId"));
    model.setDbType(cursor.getStringOrDefault("dbType"));
    model.setNetImageList(cursor.getStringOrDefault("netImageList"));
    model.setLocalImageList(cursor.getStringOrDefault("localImageList"));
    // The only read with an explicit default, the empty string, matching what the binders write
    // for a null adviceId.
    model.setAdviceId(cursor.getStringOrDefault("adviceId", ""));
    model.setAdviceName(cursor.getStringOrDefault("adviceName"));
    model.setAreaId(cursor.getStringOrDefault("areaId"));
    model.setAreaName(cursor.getStringOrDefault("areaName"));
    model.setCategory(cursor.getStringOrDefault("category"));
    model.setCategoryName(cursor.getStringOrDefault("categoryName"));
    model.setContent(cursor.getStringOrDefault("content"));
    model.setEndTime(cursor.getLongOrDefault("endTime"));
    model.setPersonLiableId(cursor.getStringOrDefault("personLiableId"));
    model.setPersonLiable(cursor.getStringOrDefault("personLiable"));
    model.setProjectId(cursor.getStringOrDefault("projectId"));
    model.setStartTime(cursor.getLongOrDefault("startTime"));
    model.setUnitsId(cursor.getStringOrDefault("unitsId"));
    model.setUnitsName(cursor.getStringOrDefault("unitsName"));
    model.setWorkType(cursor.getStringOrDefault("workType"));
    model.setShortName(cursor.getStringOrDefault("shortName"));
  }

  /**
   * Queries QuestionModel restricted to the id clause from getPrimaryConditionClause(model), against the given wrapper.
   */
  @Override
  public final boolean exists(QuestionModel model, DatabaseWrapper wrapper) {
    // Counts rows matching only the id clause, so a row with the same id but different other
    // columns still counts as existing.
    return SQLite.selectCountOf().from(QuestionModel.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QuestionModel model) {
    // A single equality on id, with no other column, which exists uses to find the row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, as in every SQL string below.
    return "`QuestionModel`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // 21 placeholders, bound by bindToInsertStatement in this column order.
    return "INSERT INTO `QuestionModel`(`id`,`netId`,`dbType`,`netImageList`,`localImageList`,`adviceId`,`adviceName`,`areaId`,`areaName`,`category`,`categoryName`,`content`,`endTime`,`personLiableId`,`personLiable`,`projectId`,`startTime`,`unitsId`,`unitsName`,`workType`,`shortName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves a table that already exists unchanged, so a column change here does not
    // alter an existing table. id is the only key; endTime and startTime are INTEGER and all other
    // columns TEXT.
    return "CREATE TABLE IF NOT EXISTS `QuestionModel`(`id` TEXT, `netId` TEXT, `dbType` TEXT, `netImageList` TEXT, `localImageList` TEXT, `adviceId` TEXT, `adviceName` TEXT, `areaId` TEXT, `areaName` TEXT, `category` TEXT, `categoryName` TEXT, `content` TEXT, `endTime` INTEGER, `personLiableId` TEXT, `personLiable` TEXT, `projectId` TEXT, `startTime` INTEGER, `unitsId` TEXT, `unitsName` TEXT, `workType` TEXT, `shortName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QuestionModel` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `QuestionModel` SET `id`=?,`netId`=?,`dbType`=?,`netImageList`=?,`localImageList`=?,`adviceId`=?,`adviceName`=?,`areaId`=?,`areaName`=?,`category`=?,`categoryName`=?,`content`=?,`endTime`=?,`personLiableId`=?,`personLiable`=?,`projectId`=?,`startTime`=?,`unitsId`=?,`unitsName`=?,`workType`=?,`shortName`=? WHERE `id`=?";
  }
}
