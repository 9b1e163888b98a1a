/*
 * A stateless shared callback whose invoke does nothing, for places that require a () -> Unit.
 */
package com.alterel.ultra.cmu_activities

object NoOpLambda : () -> Unit {

    override fun invoke() {

    }

}
