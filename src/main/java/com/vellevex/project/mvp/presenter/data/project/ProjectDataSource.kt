/*
 * Names the ProjectModel database source type that ProjectRepository implements.
 */
package com.vellevex.project.mvp.presenter.data.project

import com.vellevex.base.presenter.data.DbDataSource
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel

interface ProjectDataSource : DbDataSource<ProjectModel>
