/*
 * Login screen state holder that keeps the session store and exposes the injected data source as
 * its auth repository.
 */
package com.mirator.auth.presentation.screens

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import authdata.AuthDataSource
import session.SessionStore

class LoginScreenViewModel(
    authDataSource: AuthDataSource,
    val sessionStore: SessionStore,
) : ViewModel() {
    val authRepository: AuthRepository = authDataSource
}
