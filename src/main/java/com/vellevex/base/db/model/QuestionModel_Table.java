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
 * Binds QuestionModel to the QuestionModel table. id is the primary key and the only column used
 * in WHERE clauses.
 */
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
   * This order must match the column order in the INSERT, UPDATE and CREATE statements below.
   */
  public static final IProperty[] allProperties = new IProperty[]{idProperty, netIdProperty, dbTypeProperty, netImageListProperty, localImageListProperty, adviceIdProperty, adviceNameProperty, areaIdProperty, areaNameProperty, categoryProperty, categoryNameProperty, contentProperty, endTimeProperty, personLiableIdProperty, personLiableProperty, projectIdProperty, startTimeProperty, unitsIdProperty, unitsNameProperty, workTypeProperty, shortNameProperty};

  public QuestionModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QuestionModel> e() {
    return QuestionModel.class;
  }

  @Override
  public final QuestionModel i() {
    return new QuestionModel();
  }

  /**
   * Binds all 21 columns at positions 1-21 for the UPDATE in t(). It then binds id again at 22 for
   * that statement's WHERE `id`=?.
   */
  @Override
  public final void b(DatabaseStatement statement, QuestionModel model) {
    statement.b(1, model.getId());
    statement.b(2, model.getNetId());
    statement.b(3, model.getDbType());
    statement.b(4, model.getNetImageList());
    statement.b(5, model.getLocalImageList());
    // A null adviceId is stored as an empty string, never as NULL. The cursor read below uses the
    // same empty default.
    if (model.getAdviceId() != null) {
      statement.a(6, model.getAdviceId());
    } else {
      statement.a(6, "");
    }
    statement.b(7, model.getAdviceName());
    statement.b(8, model.getAreaId());
    statement.b(9, model.getAreaName());
    statement.b(10, model.getCategory());
    statement.b(11, model.getCategoryName());
    statement.b(12, model.getContent());
    // endTime and startTime use a different binder than the text columns, matching their INTEGER
    // column types.
    statement.a(13, model.getEndTime());
    statement.b(14, model.getPersonLiableId());
    statement.b(15, model.getPersonLiable());
    statement.b(16, model.getProjectId());
    statement.a(17, model.getStartTime());
    statement.b(18, model.getUnitsId());
    statement.b(19, model.getUnitsName());
    statement.b(20, model.getWorkType());
    statement.b(21, model.getShortName());
    statement.b(22, model.getId());
  }

  /**
   * Binds the 21 INSERT columns at start+1 to start+21, so start counts placeholders already used.
   * With start 0 they fill the 21 placeholders of l().
   */
  @Override
  public final void a(DatabaseStatement statement, QuestionModel model, int start) {
    statement.b(start + 1, model.getId());
    statement.b(start + 2, model.getNetId());
    statement.b(start + 3, model.getDbType());
    statement.b(start + 4, model.getNetImageList());
    statement.b(start + 5, model.getLocalImageList());
    if (model.getAdviceId() != null) {
      statement.a(start + 6, model.getAdviceId());
    } else {
      statement.a(start + 6, "");
    }
    statement.b(start + 7, model.getAdviceName());
    statement.b(start + 8, model.getAreaId());
    statement.b(start + 9, model.getAreaName());
    statement.b(start + 10, model.getCategory());
    statement.b(start + 11, model.getCategoryName());
    statement.b(start + 12, model.getContent());
    statement.a(start + 13, model.getEndTime());
    statement.b(start + 14, model.getPersonLiableId());
    statement.b(start + 15, model.getPersonLiable());
    statement.b(start + 16, model.getProjectId());
    statement.a(start + 17, model.getStartTime());
    statement.b(start + 18, model.getUnitsId());
    statement.b(start + 19, model.getUnitsName());
    statement.b(start + 20, model.getWorkType());
    statement.b(start + 21, model.getShortName());
  }

  /**
   * Binds only id, matching the single placeholder in the DELETE of o().
   */
  @Override
  public final void a(DatabaseStatement statement, QuestionModel model) {
    statement.b(1, model.getId());
  }

  /**
   * Columns are read by name, so the cursor's column order does not matter.
   */
  @Override
  public final void a(FlowCursor cursor, QuestionModel model) {
    model.setId(cursor.c("id"));
    model.setNetId(cursor.c("netId"));
    model.setDbType(cursor.c("dbType"));
    model.setNetImageList(cursor.c("netImageList"));
    model.setLocalImageList(cursor.c("localImageList"));
    model.setAdviceId(cursor.a("adviceId", ""));
    model.setAdviceName(cursor.c("adviceName"));
    model.setAreaId(cursor.c("areaId"));
    model.setAreaName(cursor.c("areaName"));
    model.setCategory(cursor.c("category"));
    model.setCategoryName(cursor.c("categoryName"));
    model.setContent(cursor.c("content"));
    model.setEndTime(cursor.b("endTime"));
    model.setPersonLiableId(cursor.c("personLiableId"));
    model.setPersonLiable(cursor.c("personLiable"));
    model.setProjectId(cursor.c("projectId"));
    model.setStartTime(cursor.b("startTime"));
    model.setUnitsId(cursor.c("unitsId"));
    model.setUnitsName(cursor.c("unitsName"));
    model.setWorkType(cursor.c("workType"));
    model.setShortName(cursor.c("shortName"));
  }

  /**
   * Queries QuestionModel restricted to the id clause from b(model), against the given wrapper.
   */
  @Override
  public final boolean a(QuestionModel model, DatabaseWrapper wrapper) {
    return SQLite.b().a(QuestionModel.class).a(new SQLOperator[]{b(model)}).c(wrapper);
  }

  /**
   * Primary-key condition: the row whose id equals the model's id.
   */
  @Override
  public final OperatorGroup b(QuestionModel model) {
    OperatorGroup clause = OperatorGroup.j();
    clause.a(idProperty.a(model.getId()));
    return clause;
  }

  @Override
  public final String a() {
    return "`QuestionModel`";
  }

  @Override
  public final String l() {
    return "INSERT INTO `QuestionModel`(`id`,`netId`,`dbType`,`netImageList`,`localImageList`,`adviceId`,`adviceName`,`areaId`,`areaName`,`category`,`categoryName`,`content`,`endTime`,`personLiableId`,`personLiable`,`projectId`,`startTime`,`unitsId`,`unitsName`,`workType`,`shortName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * id is TEXT and the primary key. endTime and startTime are the only INTEGER columns.
   */
  @Override
  public final String m() {
    return "CREATE TABLE IF NOT EXISTS `QuestionModel`(`id` TEXT, `netId` TEXT, `dbType` TEXT, `netImageList` TEXT, `localImageList` TEXT, `adviceId` TEXT, `adviceName` TEXT, `areaId` TEXT, `areaName` TEXT, `category` TEXT, `categoryName` TEXT, `content` TEXT, `endTime` INTEGER, `personLiableId` TEXT, `personLiable` TEXT, `projectId` TEXT, `startTime` INTEGER, `unitsId` TEXT, `unitsName` TEXT, `workType` TEXT, `shortName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String o() {
    return "DELETE FROM `QuestionModel` WHERE `id`=?";
  }

  /**
   * id is also in the SET list, so the WHERE relies on the extra id bound at position 22. If the
   * model's id changed, this looks up the new id, not the old one.
   */
  @Override
  public final String t() {
    return "UPDATE `QuestionModel` SET `id`=?,`netId`=?,`dbType`=?,`netImageList`=?,`localImageList`=?,`adviceId`=?,`adviceName`=?,`areaId`=?,`areaName`=?,`category`=?,`categoryName`=?,`content`=?,`endTime`=?,`personLiableId`=?,`personLiable`=?,`projectId`=?,`startTime`=?,`unitsId`=?,`unitsName`=?,`workType`=?,`shortName`=? WHERE `id`=?";
  }
}
