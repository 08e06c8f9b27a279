/*
 * Wires SettingActivity's views to its fields and its click handling after the layout is in place.
 * bind looks up each required view in source and casts it into the matching field on target. For
 * eight of those views it also installs a debouncing listener that forwards to
 * target.onViewClicked, which tells the views apart by id. unbind later nulls the ten view fields.
 * bind and every listener's doClick first offer the call to PatchProxy with their own
 * changeQuickRedirect, and run their own body only when the result is not supported.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SettingActivity$$ViewBinder<T extends com.solberia.qushengqian.ui.activity.user.SettingActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Redirect hook that PatchProxy consults for bind; while it stays null, the proxy does not
	 * take over and bind's own body runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// Passes the arguments, a method number and the parameter and return classes to
		// PatchProxy. If a redirect reports the call as supported, every lookup below is skipped
		// and no field is bound.
		if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1097, new Class[]{ButterKnife.Finder.class , com.solberia.qushengqian.ui.activity.user.SettingActivity.class , Object.class}, void.class).isSupported) {
			View view;
			// findRequiredView fails with this description, naming the field and method, when the
			// id is absent from source, so every id used here must exist in the layout. The same
			// view variable is reused for each lookup.
			view = finder.findRequiredView(source, R.id.img_user_setting_change_photo, "field 'imgUserSettingChangePhoto' and method 'onViewClicked'");
			// castView converts to the declared field type, here ImageView, so a widget of the
			// wrong type fails at bind time with the field description rather than later.
			target.imgUserSettingChangePhoto = finder.castView(view, R.id.img_user_setting_change_photo, "field 'imgUserSettingChangePhoto'");
			// The debouncing listener ignores clicks that arrive before it has re-enabled itself,
			// which keeps a quick double tap from running the handler twice.
			view.setOnClickListener(new DebouncingOnClickListener() {
				// Each anonymous listener has its own redirect field, so one click path can be
				// redirected without affecting the others.
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void doClick(View v) {

					if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1098, new Class[]{View.class}, void.class).isSupported) {
						// All eight listeners call this same method; the activity's switch on
						// v.getId() decides what happens.
						target.onViewClicked(v);
					}
				}


			});
			view = finder.findRequiredView(source, R.id.user_setting_name, "field 'userSettingName'");
			target.userSettingName = finder.castView(view, R.id.user_setting_name, "field 'userSettingName'");
			view = finder.findRequiredView(source, R.id.user_setting_invite_code, "field 'userSettingInviteCode'");
			target.userSettingInviteCode = finder.castView(view, R.id.user_setting_invite_code, "field 'userSettingInviteCode'");
			// This text view and the image bound above both route to onViewClicked, where they
			// share one case.
			view = finder.findRequiredView(source, R.id.user_setting_change_photo, "field 'userSettingChangePhoto' and method 'onViewClicked'");
			target.userSettingChangePhoto = finder.castView(view, R.id.user_setting_change_photo, "field 'userSettingChangePhoto'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void doClick(View v) {

					if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1099, new Class[]{View.class}, void.class).isSupported) {
						target.onViewClicked(v);
					}
				}


			});
			view = finder.findRequiredView(source, R.id.icon_name_edit, "field 'iconNameEdit' and method 'onViewClicked'");
			target.iconNameEdit = finder.castView(view, R.id.icon_name_edit, "field 'iconNameEdit'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void doClick(View v) {

					if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1100, new Class[]{View.class}, void.class).isSupported) {
						target.onViewClicked(v);
					}
				}


			});
			view = finder.findRequiredView(source, R.id.layout_user_setting_taobao_bind, "field 'layoutUserSettingTaobaoBind' and method 'onViewClicked'");
			target.layoutUserSettingTaobaoBind = finder.castView(view, R.id.layout_user_setting_taobao_bind, "field 'layoutUserSettingTaobaoBind'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void doClick(View v) {

					if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1101, new Class[]{View.class}, void.class).isSupported) {
						target.onViewClicked(v);
					}
				}


			});
			view = finder.findRequiredView(source, R.id.user_setting_taobao_bind, "field 'userSettingTaobaoBind'");
			target.userSettingTaobaoBind = finder.castView(view, R.id.user_setting_taobao_bind, "field 'userSettingTaobaoBind'");
			view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
			target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
			view = finder.findRequiredView(source, R.id.iv_version, "field 'ivVersion'");
			target.ivVersion = finder.castView(view, R.id.iv_version, "field 'ivVersion'");
			view = finder.findRequiredView(source, R.id.iv_new, "field 'ivNew'");
			target.ivNew = finder.castView(view, R.id.iv_new, "field 'ivNew'");
			// From here on, views are bound for clicks only and no field holds them, so unbind has
			// nothing to clear for them.
			view = finder.findRequiredView(source, R.id.layout_user_setting_problem, "method 'onViewClicked'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void doClick(View v) {

					if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1102, new Class[]{View.class}, void.class).isSupported) {
						target.onViewClicked(v);
					}
				}


			});
			view = finder.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void doClick(View v) {

					if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1103, new Class[]{View.class}, void.class).isSupported) {
						target.onViewClicked(v);
					}
				}


			});
			view = finder.findRequiredView(source, R.id.rl_check_version, "method 'onViewClicked'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void doClick(View v) {

					if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1104, new Class[]{View.class}, void.class).isSupported) {
						target.onViewClicked(v);
					}
				}


			});
			view = finder.findRequiredView(source, R.id.user_setting_logout, "method 'onViewClicked'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void doClick(View v) {

					if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1105, new Class[]{View.class}, void.class).isSupported) {
						target.onViewClicked(v);
					}
				}


			});
		}
	}

	/**
	 * Clears exactly the ten fields assigned in bind. The click listeners stay attached to their
	 * views, and unlike bind this method has no PatchProxy check.
	 */
	@Override
	public void unbind(T target) {
		target.imgUserSettingChangePhoto = null;
		target.userSettingName = null;
		target.userSettingInviteCode = null;
		target.userSettingChangePhoto = null;
		target.iconNameEdit = null;
		target.layoutUserSettingTaobaoBind = null;
		target.userSettingTaobaoBind = null;
		target.tvGender = null;
		target.ivVersion = null;
		target.ivNew = null;
	}
}
