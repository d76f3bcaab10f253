package app.home.components

// Empty lambda function (does nothing when invoked)
val UnitLambda = {}
