/*
 * Connects TaskCourseActivity's pager and its two arrow images to the views with matching ids
 * under source, and clears those three fields again on unbind; no listeners are attached.
 */
package cn.bririnex.saohe;

import android.view.View;

public class TaskCourseActivity$$ViewBinder<T extends cn.bririnex.saohe.TaskCourseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing.
    view = finder.findRequiredView(source, R.id.vp_task_course, "field 'vpTaskCourse'");
    target.vpTaskCourse = finder.castView(view, R.id.vp_task_course, "field 'vpTaskCourse'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
  }

  @Override public void unbind(T target) {
    target.vpTaskCourse = null;
    target.ivLeft = null;
    target.ivRight = null;
  }
}
