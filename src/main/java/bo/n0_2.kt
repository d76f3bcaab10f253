package bo

/** Written from its one caller, premium.dialog.ValueLambda (kind 1): the type of d_2's items. */
interface n0_2
