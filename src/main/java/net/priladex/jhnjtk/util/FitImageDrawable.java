package net.priladex.jhnjtk.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class FitImageDrawable extends BitmapDrawable {

	private Matrix matrix;
	private int lastWidth;
	private boolean sizeApplied;
	private WeakReference<ImageView> viewRef;
	private float scaleFactor;
	private float alignment;

	public FitImageDrawable(Resources res, Bitmap bmp, ImageView view,
			float factor, float align) {
		super(res, bmp);
		this.viewRef = new WeakReference<ImageView>(view);
		this.scaleFactor = factor;
		this.alignment = align;
		view.setScaleType(ImageView.ScaleType.MATRIX);
		view.setImageMatrix(new Matrix());
		this.adjustHeight(view, bmp, false);
	}

	private int scaledHeight(int bmpWidth, int bmpHeight, int width) {
		float scaleFactor = this.scaleFactor;
		if (this.scaleFactor == Float.MAX_VALUE) {
			scaleFactor = (float) bmpHeight / (float) bmpWidth;
		}
		return (int) (width * scaleFactor);
	}

	private static int availableWidth(ImageView view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		int avaSize = 0;
		if (params != null) {
			avaSize = params.width;
		}

		if (avaSize <= 0) {
			avaSize = view.getWidth();
		}

		if (avaSize > 0) {
			avaSize -= view.getPaddingLeft() + view.getPaddingRight();
		}

		return avaSize;
	}

	private void adjustHeight(ImageView view, Bitmap bmp, boolean drawn) {
		int avaSize = availableWidth(view);
		if (avaSize > 0) {
			int height = this.scaledHeight(bmp.getWidth(), bmp.getHeight(),
					avaSize) + view.getPaddingTop() + view.getPaddingBottom();
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params != null) {
				if (height != params.height) {
					params.height = height;
					view.setLayoutParams(params);
				}

				if (drawn) {
					this.sizeApplied = true;
				}
			}
		}

	}

	@Override
	public final void draw(Canvas canvas) {
		ImageView view = null;
		if (this.viewRef != null) {
			view = this.viewRef.get();
		}

		if (this.scaleFactor != 0.0F && view != null) {
			Bitmap bmp = this.getBitmap();
			int bmpWidth = bmp.getWidth();
			int avaSize = availableWidth(view);
			Matrix matrix;
			if (this.matrix != null && avaSize == this.lastWidth) {
				matrix = this.matrix;
			} else {
				int bmpHeight = bmp.getHeight();
				int drawHeight = this.scaledHeight(bmpWidth, bmpHeight, avaSize);
				if (bmpWidth > 0 && bmpHeight > 0 && avaSize > 0
						&& drawHeight > 0) {
					if (this.matrix == null || avaSize != this.lastWidth) {
						this.matrix = new Matrix();
						float scale;
						float offsetX = 0.0F;
						float offsetY;
						if (bmpWidth * drawHeight >= avaSize * bmpHeight) {
							scale = (float) drawHeight / (float) bmpHeight;
							offsetX = ((float) avaSize - (float) bmpWidth * scale) * 0.5F;
							offsetY = 0.0F;
						} else {
							scale = (float) avaSize / (float) bmpWidth;
							float space = (float) drawHeight - (float) bmpHeight
									* scale;
							if (this.alignment != Float.MAX_VALUE) {
								offsetY = (1.0F - this.alignment) / 2.0F * space;
							} else {
								float aspect = Math.max(1.0F,
										Math.min(1.5F,
												(float) bmpHeight / bmpWidth));
								offsetY = ((1.5F - aspect) / 2.0F + 0.25F)
										* space;
							}
						}

						this.matrix.setScale(scale, scale);
						this.matrix.postTranslate(offsetX, offsetY);
						this.lastWidth = avaSize;
					}

					matrix = this.matrix;
				} else {
					matrix = null;
				}
			}

			if (matrix != null) {
				int paddingV = view.getPaddingTop() + view.getPaddingBottom();
				int paddingH = view.getPaddingLeft() + view.getPaddingRight();
				if (paddingV > 0 || paddingH > 0) {
					canvas.clipRect(0, 0, view.getWidth() - paddingH,
							view.getHeight() - paddingV);
				}

				canvas.drawBitmap(bmp, matrix, this.getPaint());
			}

			if (!this.sizeApplied) {
				this.adjustHeight(view, bmp, true);
			}
		} else {
			super.draw(canvas);
		}
	}

}
