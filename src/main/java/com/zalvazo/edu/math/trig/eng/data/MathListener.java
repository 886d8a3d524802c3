package com.zalvazo.edu.math.trig.eng.data;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

/**
 * Callbacks from the image fragments to the activity that hosts them (NewMath_Main).
 */
public interface MathListener {
	/** Back: hides the list, pops the image page, or asks to exit. */
	void gotoBack();

	/** Shows the curriculum and formula list overlay. */
	void onClickShowList(View v);

	ArrayList<CurriculumHeaderData> getCurriculumList();

	/** Opens the image page of a formula row. */
	void MoveImageView(ListData data);

	/** The returned Handler opens the previous formula when it gets a message. */
	Handler MoveLeft(ListData data);

	/** The returned Handler opens the next formula when it gets a message. */
	Handler MoveRight(ListData data);
}
