package com.zalvazo.edu.math.trig.eng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class NewMath_Intro extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//어떤 Layout을 쓸 것인가
		setContentView(R.layout.layout_activity_intro);
		// Two seconds after creation the splash closes and NewMath_Main starts, unless the user
		// has left the splash (BACK) by then. The Handler runs on the main thread.
		new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if (isFinishing()) return;
				finish();
				//메인화면으로 넘어가게 해라
				Intent intent=new Intent(NewMath_Intro.this,NewMath_Main.class);
				startActivity(intent);
				super.handleMessage(msg);
			};
		}.sendEmptyMessageDelayed(0, 2000);
		
		
		
	}

	
}
