/*
 * Activity that asks the Google authorization client for Drive file access on one account and
 * hands the account name back to its caller. On a fresh start, onCreate gets or creates the
 * lifecycle's coroutine scope and launches a SignInTask on it. requestAuthorization either
 * launches the returned pending intent through signInLauncher or passes the result straight to
 * handleAuthorizationResult. Dependency wiring goes through one lazily created
 * ActivityComponentHolder guarded by lock.
 */
package com.dalrilix.ui

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.common.api.Scope

import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

import unnamed.ActivityComponentHolder
import com.google.android.gms.auth.api.identity.AuthorizationClient as AuthClient
import com.google.android.gms.auth.api.identity.AuthorizationResult as AuthResult
import unnamed.BaseActivity
import unnamed.ComponentManager
import unnamed.ComponentResolver
import unnamed.ContextListener
import unnamed.EntryPointLookup
import unnamed.InjectingViewModelFactory
import unnamed.Jobs
import unnamed.Launcher
import unnamed.LifecycleScope
import unnamed.MainDispatcherHolder
import unnamed.ResultCallback
import unnamed.ResultContract
import unnamed.ScopeRegistration
import unnamed.SenderRequest
import unnamed.SignInHelper
import unnamed.SignInTask
import unnamed.ViewModelEntryPoint
import unnamed.ViewModelEntryPointImpl
import unnamed.ViewModelFactory
import kotlinx.coroutines.tasks.await

class GoogleSignInActivity : BaseActivity(), ComponentManager {

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    private val lock = Any()
    @Volatile private var componentManager: ActivityComponentHolder? = null
    private var injected = false

    init { addOnContextAvailableListener(ContextListener(this, 2.toByte())) }

    override fun getViewModelFactory(): ViewModelFactory {
        val factory = super.getViewModelFactory()
        val params = (EntryPointLookup.get(this, ViewModelEntryPoint::class.java) as ViewModelEntryPointImpl).factoryParams()
        return InjectingViewModelFactory(params.viewModelKeys, Objects.requireNonNull(factory), params.componentBuilder)
    }

    /**
     * Double-checked creation: the volatile field is read without the lock and read again inside
     * it, so two racing threads still end up sharing one holder.
     */
    fun getComponentManager(): ActivityComponentHolder { if (componentManager == null) synchronized (lock) { if (componentManager == null) componentManager = ActivityComponentHolder(this) } ; return componentManager as ActivityComponentHolder };

    lateinit var authorizationClient: AuthClient

    var selectedAccountName: String? = null

    lateinit var helper: SignInHelper

    /**
     * RESULT_OK with the account_name extra is set only when the access token is non-null and
     * non-empty. Otherwise no result is set and the caller gets the default cancelled result. The
     * activity finishes in both cases.
     */
    fun handleAuthorizationResult(authorizationResult: AuthResult) { authorizationResult.accessToken?.takeIf { it.isNotEmpty() }?.let { setResult(Activity.RESULT_OK, Intent().putExtra("account_name", selectedAccountName)) }; finish() }

    suspend fun requestAuthorization(account: Account) {
        val scopes = listOf(Scope("https://www.googleapis.com/auth/drive.file"))
        // With the single scope built above, this check always passes.
        ComponentResolver.checkArgument("requestedScopes cannot be null or empty", scopes.isNotEmpty())
        ComponentResolver.checkNotNull(account)
        val authorizationRequest = AuthorizationRequest.builder().setRequestedScopes(scopes).setAccount(account).build()
        // runCatching catches any exception thrown by authorize or await. On failure the activity
        // finishes without setting a result. A non-null pending intent sends the user through
        // signInLauncher; a null one is handled at once.
        runCatching { authorizationClient.authorize(authorizationRequest).await() }
            .onSuccess { authorizationResult -> val pendingIntent = authorizationResult.pendingIntent; if (pendingIntent != null) signInLauncher.launch(SenderRequest(pendingIntent.intentSender, null, 0, 0), null) else handleAuthorizationResult(authorizationResult) }
            .onFailure { finish() }
    }

    private val signInLauncher = registerForActivityResult(ResultContract(2.toByte()), ResultCallback(this, 25.toByte()))

    override fun onCreate(savedInstanceState: Bundle?) { initOnCreate(savedInstanceState)
        // When saved state exists, the instance has been recreated, so it finishes instead of
        // starting a second authorization request.
        if (savedInstanceState != null) finish() else {
            val lifecycle = lifecycleRegistry
            val scopeRef = lifecycle.internalScope
            // Reuses the lifecycle's coroutine scope, creating and registering it on first use
            var scope: LifecycleScope
            // If two threads race, only the one whose compareAndSet succeeds launches the
            // registration job. The other drops out of the inner loop once get() is non-null, and
            // the outer loop then picks up the winner's scope.
            outer@ while (true) {
                val existing = (scopeRef.reference as AtomicReference<LifecycleScope?>).get()
                if (existing != null) { scope = existing; break }
                val created = LifecycleScope(lifecycle, Jobs.supervisorJob() + MainDispatcherHolder.dispatcher.immediate)
                val reference = scopeRef.reference as AtomicReference<LifecycleScope?>
                do {
                    if (reference.compareAndSet(null, created)) {
                        Launcher.launch(created, MainDispatcherHolder.dispatcher.immediate, null, ScopeRegistration(created, null, 8.toByte()), 2)
                        scope = created
                        break@outer
                    }
                } while (reference.get() == null)
            }
            // Runs the sign-in task on the lifecycle-bound scope, so the task is tied to this
            // activity's lifecycle.
            Launcher.launch(scope, null, null, SignInTask(this, null, 4.toByte()), 3)
        } }

    override fun onDestroy() { super.onDestroy(); getComponentManager().savedStateHolder?.extras = null }

    /**
     * super.onCreate must run before the holder's saved state is initialised, which is why
     * onCreate calls this first.
     */
    fun initOnCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); getComponentManager().initSavedState() }

}
