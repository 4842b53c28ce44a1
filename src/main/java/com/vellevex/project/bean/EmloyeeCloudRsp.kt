/*
 * Holds a response made of three nullable lists of nested records, all marked Serializable so the
 * whole object can go through Java serialization.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class EmloyeeCloudRsp(
        var devoteCounts: List<DevoteCount>?,
        var employeeDevotes: List<EmployeeDevote>?,
        var employeeWorks: List<EmployeeWork>?
) : Serializable {
    /**
     * Each nested record must implement Serializable itself, or serializing a non-empty list of it
     * throws NotSerializableException.
     */
    data class EmployeeWork(
            var count: Int,
            var type: Int,
            var name: String?,
            var color: String?

    ):Serializable

    data class EmployeeDevote(
            var devoteValue: String?,
            var userId: String?,
            var userName: String?

    ):Serializable

    data class DevoteCount(
            var devoteScore: String?,
            var type: Int

    ):Serializable
}
