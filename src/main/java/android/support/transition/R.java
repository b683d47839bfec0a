package android.support.transition;

public final class R {
	public static final class id {
		public static final int action_container = 2131689929;
		public static final int action_divider = 2131689936;
		public static final int action_image = 2131689930;
		public static final int action_text = 2131689931;
		public static final int actions = 2131689945;
		public static final int async = 2131689552;
		public static final int blocking = 2131689553;
		public static final int chronometer = 2131689941;
		public static final int forever = 2131689554;
		public static final int ghost_view = 2131689477;
		public static final int icon = 2131689608;
		public static final int icon_group = 2131689946;
		public static final int info = 2131689942;
		public static final int italic = 2131689555;
		public static final int line1 = 2131689480;
		public static final int line3 = 2131689481;
		public static final int normal = 2131689503;
		public static final int notification_background = 2131689943;
		public static final int notification_main_column = 2131689938;
		public static final int notification_main_column_container = 2131689937;
		public static final int parent_matrix = 2131689482;
		public static final int right_icon = 2131689944;
		public static final int right_side = 2131689939;
		public static final int save_image_matrix = 2131689485;
		public static final int save_non_transition_alpha = 2131689486;
		public static final int save_scale_type = 2131689487;
		public static final int tag_transition_group = 2131689489;
		public static final int text = 2131689490;
		public static final int text2 = 2131689491;
		public static final int time = 2131689940;
		public static final int title = 2131689494;
		public static final int transition_current_scene = 2131689495;
		public static final int transition_layout_save = 2131689496;
		public static final int transition_position = 2131689497;
		public static final int transition_scene_layoutid_cache = 2131689498;
		public static final int transition_transform = 2131689499;
	}
}
