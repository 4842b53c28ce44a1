// Stand-in server: the strategy dashboards (J65-J72).
package com.vellevex.stubserver

val strategyRoutes = listOf<Route>(
)
