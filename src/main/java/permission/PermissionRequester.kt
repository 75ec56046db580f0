/*
 * Requests Android runtime permissions and reports the outcome as an Observable<Boolean>. It
 * reuses or attaches a headless PermissionFragment on the target's fragment manager. Permissions
 * that are already granted or revoked by policy get an answer at once. Each of the rest gets a
 * PublishSubject, and all of them are sent to the system in one batch. The fragment later feeds
 * the results into those subjects, and the per-permission states are gathered into a single
 * all-granted value.
 */
package permission

import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class PermissionRequester<T : Any> private constructor(private val target: T) {
  private var permissionFragment: PermissionFragment? = null

  init {
    permissionFragment = findFragment(
      target
    )
  }

  /**
   * Looks up the fragment by its class-name tag, so several requesters on the same host share one
   * instance; commitNow attaches it synchronously, which lets the checks in request use its
   * activity right away.
   */
  private fun findFragment(target: T): PermissionFragment {
    val tag = PermissionFragment::class.java.name
    val fragmentManager = when (target) {
      is FragmentActivity -> target.supportFragmentManager
      is Fragment -> target.childFragmentManager
      else -> throw NullPointerException("Target must not be null")
    }
    val fragment = fragmentManager.findFragmentByTag(tag) as? PermissionFragment
    return fragment ?: PermissionFragment().apply {
      fragmentManager.beginTransaction().add(this, tag).commitNow()
    }
  }

  private fun requireFragment(): PermissionFragment =
    permissionFragment
      ?: throw IllegalStateException("Permission is not implementation or not attach a context")

  fun request(vararg permissions: String): Observable<Boolean> {
    if (permissions.isEmpty()) {
      throw IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission")
    }
    val list = ArrayList<Observable<PermissionState>>(permissions.size)
    val unrequestedPermissions = ArrayList<String>()
    for (permission in permissions) {
      // check if it's granted
      var isGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
        requireFragment().isGranted(permission)
      if (isGranted) {
        list.add(Observable.just(PermissionState(permission, true, false)))
        continue
      }
      // check if it's revoked
      var isRevoked = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
        requireFragment().isRevoked(permission)
      if (isRevoked) {
        list.add(Observable.just(PermissionState(permission, false, false)))
        continue
      }
      // Reuses a subject that is already pending for this name, so a permission asked for twice
      // before the answer arrives leads to only one system request.
      val currentRequestObservable = requireFragment().pendingRequests[permission]
      if (currentRequestObservable == null) {
        unrequestedPermissions.add(permission)
        requireFragment().pendingRequests[permission] = PublishSubject.create()
      }
      list.add(requireFragment().pendingRequests[permission]!!)
    }
    // Only permissions that just got a new subject are sent, all under the fragment's single
    // request code.
    if (unrequestedPermissions.isNotEmpty()) {
      requireFragment().requestPermissions(
        unrequestedPermissions.toTypedArray(),
        PermissionFragment.REQUEST_PERMISSION_CODE
      )
    }

    // concat subscribes to the per-permission observables in input order, and buffer with count
    // permissions.size collects every state into one list. For example, three permissions give one
    // list of three, which Mapper turns into true only if all three are granted.
    return Observable.concat(Observable.fromIterable(list))
      .buffer(permissions.size, permissions.size)
      .flatMap(object : Mapper() {})
  }

  internal open class Mapper : Function<List<PermissionState>, Observable<Boolean>> {
    override fun apply(resultPermissions: List<PermissionState>): Observable<Boolean> {
      if (resultPermissions.isEmpty()) {
        return Observable.empty()
      }
      return Observable.just(
        resultPermissions.all { it.granted }
      )
    }
  }

  companion object {
    @JvmStatic
    fun forFragment(fragment: Fragment): PermissionRequester<Fragment> {
      return PermissionRequester(
        target = fragment
      )
    }

    @JvmStatic
    fun forActivity(target: FragmentActivity): PermissionRequester<FragmentActivity> {
      return PermissionRequester(
        target = target
      )
    }
  }
}

// True when every given permission is granted to the fragment's activity.
private fun Fragment.isGranted(vararg permissions: String): Boolean {
  val activity = this.activity
    ?: throw IllegalStateException("This fragment must be attached to an activity.")
  return permissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
}

// True when every given permission is revoked by policy for the fragment's activity.
private fun Fragment.isRevoked(vararg permissions: String): Boolean {
  val activity = this.activity
    ?: throw IllegalStateException("This fragment must be attached to an activity.")
  return permissions.all { activity.packageManager.isPermissionRevokedByPolicy(it, activity.packageName) }
}
