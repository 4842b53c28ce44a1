/*
 * Implements JXContract.Model with an empty body, holding no state or requests.
 */
package com.vellevex.project.mvp.model

import com.vellevex.project.mvp.contract.JXContract

class JXMod : JXContract.Model {

}
