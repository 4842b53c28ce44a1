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
 * Binds ReplyModel to the ReplyModel table. id is the primary key and the only column used in
 * WHERE clauses. No column gets an empty-string default here; nulls are bound as they are.
 */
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
   * This order must match the column order in the INSERT, UPDATE and CREATE statements below.
   */
  public static final IProperty[] allProperties = new IProperty[]{idProperty, netIdProperty, dbTypeProperty, netImageListProperty, localImageListProperty, contentProperty, auditTimeProperty, projectIdProperty, areaNameProperty, workParentIdProperty, shortNameProperty};

  public ReplyModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ReplyModel> e() {
    return ReplyModel.class;
  }

  @Override
  public final ReplyModel i() {
    return new ReplyModel();
  }

  /**
   * Binds all 11 columns at positions 1-11, then id again at 12 for the WHERE `id`=? of the UPDATE
   * in t().
   */
  @Override
  public final void b(DatabaseStatement statement, ReplyModel model) {
    statement.b(1, model.getId());
    statement.b(2, model.getNetId());
    statement.b(3, model.getDbType());
    statement.b(4, model.getNetImageList());
    statement.b(5, model.getLocalImageList());
    statement.b(6, model.getContent());
    // auditTime uses a different binder than the text columns, matching its INTEGER column type.
    statement.a(7, model.getAuditTime());
    statement.b(8, model.getProjectId());
    statement.b(9, model.getAreaName());
    statement.b(10, model.getWorkParentId());
    statement.b(11, model.getShortName());
    statement.b(12, model.getId());
  }

  /**
   * Binds the 11 INSERT columns at start+1 to start+11. With start 0 they fill the 11 placeholders
   * of l().
   */
  @Override
  public final void a(DatabaseStatement statement, ReplyModel model, int start) {
    statement.b(start + 1, model.getId());
    statement.b(start + 2, model.getNetId());
    statement.b(start + 3, model.getDbType());
    statement.b(start + 4, model.getNetImageList());
    statement.b(start + 5, model.getLocalImageList());
    statement.b(start + 6, model.getContent());
    statement.a(start + 7, model.getAuditTime());
    statement.b(start + 8, model.getProjectId());
    statement.b(start + 9, model.getAreaName());
    statement.b(start + 10, model.getWorkParentId());
    statement.b(start + 11, model.getShortName());
  }

  /**
   * Binds only id, matching the single placeholder in the DELETE of o().
   */
  @Override
  public final void a(DatabaseStatement statement, ReplyModel model) {
    statement.b(1, model.getId());
  }

  /**
   * Columns are read by name, so the cursor's column order does not matter.
   */
  @Override
  public final void a(FlowCursor cursor, ReplyModel model) {
    model.setId(cursor.c("id"));
    model.setNetId(cursor.c("netId"));
    model.setDbType(cursor.c("dbType"));
    model.setNetImageList(cursor.c("netImageList"));
    model.setLocalImageList(cursor.c("localImageList"));
    model.setContent(cursor.c("content"));
    model.setAuditTime(cursor.b("auditTime"));
    model.setProjectId(cursor.c("projectId"));
    model.setAreaName(cursor.c("areaName"));
    model.setWorkParentId(cursor.c("workParentId"));
    model.setShortName(cursor.c("shortName"));
  }

  /**
   * Queries ReplyModel restricted to the id clause from b(model), against the given wrapper.
   */
  @Override
  public final boolean a(ReplyModel model, DatabaseWrapper wrapper) {
    return SQLite.b().a(ReplyModel.class).a(new SQLOperator[]{b(model)}).c(wrapper);
  }

  /**
   * Primary-key condition: the row whose id equals the model's id.
   */
  @Override
  public final OperatorGroup b(ReplyModel model) {
    OperatorGroup clause = OperatorGroup.j();
    clause.a(idProperty.a(model.getId()));
    return clause;
  }

  @Override
  public final String a() {
    return "`ReplyModel`";
  }

  @Override
  public final String l() {
    return "INSERT INTO `ReplyModel`(`id`,`netId`,`dbType`,`netImageList`,`localImageList`,`content`,`auditTime`,`projectId`,`areaName`,`workParentId`,`shortName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * id is TEXT and the primary key. auditTime is the only INTEGER column.
   */
  @Override
  public final String m() {
    return "CREATE TABLE IF NOT EXISTS `ReplyModel`(`id` TEXT, `netId` TEXT, `dbType` TEXT, `netImageList` TEXT, `localImageList` TEXT, `content` TEXT, `auditTime` INTEGER, `projectId` TEXT, `areaName` TEXT, `workParentId` TEXT, `shortName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String o() {
    return "DELETE FROM `ReplyModel` WHERE `id`=?";
  }

  /**
   * id is also in the SET list, so the WHERE relies on the extra id bound at position 12.
   */
  @Override
  public final String t() {
    return "UPDATE `ReplyModel` SET `id`=?,`netId`=?,`dbType`=?,`netImageList`=?,`localImageList`=?,`content`=?,`auditTime`=?,`projectId`=?,`areaName`=?,`workParentId`=?,`shortName`=? WHERE `id`=?";
  }
}
