/*
 * Scales a bitmap to fill the view's current width, keeping its aspect ratio, and gives both the
 * view and its parent the scaled size. setImageBitmap hides the view and posts Resize, so the
 * measuring runs on the UI thread after the pending layout. The factor is stored in mul and, when
 * setHandler was called, sent to that handler under the key "mul" before the view is shown again.
 */
package com.zalvazo.edu.math.trig.eng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ResizeImageView extends ImageView{
	private static final int WIDTH=0;
	private static final int HEIGHT=1;
	Handler handler;
	/**
	 * Last scale factor set by Resize; it stays 0 until the first resize completes.
	 */
	float mul;
	public ResizeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public ResizeImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public ResizeImageView(Context context) {
		this(context,null);
	}
	
	public void setHandler(Handler handler){
		this.handler=handler;
	}
	public float getMul() {
		return mul;
	}
	public void setMul(float mul) {
		this.mul = mul;
	}
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// Hidden until the posted resize finishes, so the image is never drawn at its unscaled
		// size; if getDrawable returns null it stays hidden.
		setVisibility(View.INVISIBLE);
		Resize();
	}
	
	void Resize(){
		
		
		
		post(new Runnable() {
			public void run() {
				try {
					Drawable d=ResizeImageView.this.getDrawable();
					if(d!=null){
						int width=ResizeImageView.this.getWidth();
						int height=ResizeImageView.this.getHeight();
						int imageWidth=d.getIntrinsicWidth();
						int imageHeight=d.getIntrinsicHeight();
						
						float mul=1;
						// target is fixed to WIDTH, so the height branch never runs: a view 720
						// wide with a 360x500 image gives mul 2.0 and a 720x1000 size.
						int target=WIDTH;
						if(target==WIDTH){
							mul=(float)width/(float)imageWidth;
						}else if(target==HEIGHT){
							mul=(float)height/(float)imageHeight;
						}
						int scaleWidth=(int) (imageWidth*mul);
						int scaleHeight=(int) (imageHeight*mul);
						ResizeImageView.this.setMul(mul);
						ViewGroup.LayoutParams params=ResizeImageView.this.getLayoutParams();
						params.width=scaleWidth;
						params.height=scaleHeight;
						ResizeImageView.this.setLayoutParams(params);
						// The parent gets the same scaled size so it wraps the image exactly.
						View Parent=(View)ResizeImageView.this.getParent();
						ViewGroup.LayoutParams params2=Parent.getLayoutParams();
						params2.width=scaleWidth;
						params2.height=scaleHeight;
						Parent.setLayoutParams(params2);
						if(handler!=null){
							Message msgs=new Message();
							Bundle bun=new Bundle();
							bun.putFloat("mul", mul);
							msgs.setData(bun);
							handler.sendMessage(msgs);
						}
						ResizeImageView.this.setVisibility(View.VISIBLE);
					}
						
				} catch (Exception e) {
				}
			}
			
		});
		
		
		
	}
	

}
