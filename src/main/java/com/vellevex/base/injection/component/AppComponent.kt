/*
 * Application-wide component interface that declares no provision methods at all.
 */
package com.vellevex.base.injection.component

interface AppComponent {
}
