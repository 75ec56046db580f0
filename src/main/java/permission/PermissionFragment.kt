/*
 * Headless fragment that receives runtime permission results and sends each one to the subject
 * waiting under that permission name, then completes the subject and forgets it.
 * PermissionRequester fills pendingRequests before it asks the system, so each result finds its
 * subject already in place.
 */
package permission

import android.content.pm.PackageManager
import android.os.Bundle
import base.BaseFragment
import io.reactivex.subjects.PublishSubject
import app.screen.BindScreen
import viewmodel.BaseViewModel

@BindScreen
class PermissionFragment : BaseFragment<BaseViewModel>() {
  /**
   * One subject for each permission name still waiting for the system's answer; a result for a
   * name not in this map emits nothing.
   */
  val pendingRequests = mutableMapOf<String, PublishSubject<PermissionState>>()

  override fun initView(savedInstanceState: Bundle?) {
  }

  override fun initData() {
  }

  override fun observe() {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps this instance, and with it pendingRequests, across configuration changes while a
    // request is still open.
    retainInstance = true
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    when (requestCode) {
      REQUEST_PERMISSION_CODE -> permissions.forEachIndexed { index, name ->
        val subject = pendingRequests[name]
        subject?.apply {
          val granted = grantResults[index] == PackageManager.PERMISSION_GRANTED
          val shouldShowRationale = shouldShowRequestPermissionRationale(name)
          subject.onNext(PermissionState(name, granted, shouldShowRationale))
          subject.onComplete()
        }
        pendingRequests.remove(name)
      }
    }
  }

  companion object {
    const val REQUEST_PERMISSION_CODE = 42
  }
}
