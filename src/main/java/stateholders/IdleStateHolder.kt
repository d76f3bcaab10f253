package stateholders

import app.billing2.IdleState

/**
 * An idle state together with whether its action is enabled (ConfigActionLambda kinds above 3).
 */
data class IdleStateHolder(val state: IdleState, val enabled: Boolean)
