/*
 * Lets the user pick exactly imagecount photos from the device gallery or the camera, then passes
 * their file paths on to third_ActivityTry. onCreate() starts a background scan (selectImage) that
 * groups MediaStore images by their top-level folder under the storage root. The main-thread
 * handler then builds a sectioned grid from alAllImgs, alHeaderName and alHeaderPosition. Tapping
 * a cell flies a copy of the image down to a horizontal strip, where a container tagged with the
 * image's File is appended. Remove buttons find their container in the static alListOfView by a
 * stored index, and confirming collects the tags of the strip's visible children.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.veldevia.photoFramesEffect.mangaStylesframe.util.third_FileUtils;
import com.veldevia.photoFramesEffect.mangaStylesframe.util.third_Utility;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import dev.dworks.libs.astickyheader.SimpleSectionedGridAdapter;
import dev.dworks.libs.astickyheader.ui.PinnedSectionGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All pick state lives in fields shared by the scan thread, the grid listener and the strip's
 * remove buttons. The scan writes the lists before it sends the handler message, and the main
 * thread reads them only after that message.
 */
@SuppressLint("DefaultLocale")
public class third_PickGalleryImgsActivity extends Activity implements OnClickListener
{
	/**
	 * Components of the primary external storage path split on "/". The first element is empty for
	 * an absolute path, and the last element is the folder name used in the scan's LIKE query.
	 */
	private String defualtFolder[];
	private String defualtSdcardArray[];
	/**
	 * The same split for the SECONDARY_STORAGE value; it stays null when that variable is unset,
	 * and isExtnalAvailable is then false.
	 */
	private String extenalDefualtFolder[];
	private ArrayList<String> arrayListOfItems;
	/**
	 * Parallel lists: alHeaderName[i] titles the section that starts at index alHeaderPosition[i]
	 * of alAllImgs.
	 */
	private ArrayList<String> alHeaderName;
	/**
	 * alAllImgs is the flat grid order: each folder's images in turn, then the root-level pictures
	 * gathered in alExtraImgs.
	 */
	private ArrayList<String> alAllImgs, alExtraImgs;
	private ArrayList<Integer> alHeaderPosition;

	private third_ImageAdapter mAdapter;
	private SimpleSectionedGridAdapter simpleSectionedGridAdapter;

	/**
	 * animIndex counts picks on the strip and chooses the fly target slot. index counts every pick
	 * made and only grows, so it is also the next position in alListOfView. cordinat_x and
	 * cordinat_y are the fly start point.
	 */
	private int animIndex = 0, displayHeight, displayWidth, cordinat_x, cordinat_y, index;

	private Context mcontext;
	private ImageView selectedImageView;
	private TextView txt_count;

	public static String selectedMediaBitmapPath = null;
	private ImageLoader imageLoader;

	private RelativeLayout rl_main;
	private ProgressDialog progressDialog;
	private HorizontalScrollView hvContainer;
	private LinearLayout llContainer;
	private PinnedSectionGridView grid;
	/**
	 * Recreated in init(). Containers are appended in the order their fly animations end and are
	 * never removed, so each stored index stays valid.
	 */
	private static ArrayList<View> alListOfView;
	int finalHeight, finalWidth;
	int footerHeight = 0;

	private int imagecount, pos;
	private String dataName;

	/**
	 * Starts at 1 and rises with each grid pick, so a pick is allowed while counter <= imagecount.
	 * With imagecount 3, the fourth tap sees 4 > 3 and only shows a toast.
	 */
	private int counter = 1;

	/**
	 * Read once when the class loads; null when the variable is not set.
	 */
	static String rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE");
	
	private static final int CAMERA_PICK_IMAGE_REQUEST = 2;
	
	/**
	 * Must have run before initControls() uses grid. This holds because the handler message can
	 * only be handled on the main thread after onCreate() returns.
	 */
	private void BindView()
	{
		rl_main = (RelativeLayout) findViewById(R.id.third_third_rl_main);
		hvContainer = (HorizontalScrollView) findViewById(R.id.third_third_hvSelectedImgContainerForActGrid);
		llContainer = (LinearLayout) findViewById(R.id.third_third_llSelctedImgContainerForActGrid);
		grid = (PinnedSectionGridView) findViewById(R.id.third_third_grid);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void Listener()
	{
		// On SDK 10 and lower, the last touch point becomes the fly start point, because
		// addViewWithAnimation() reads View.getX() and getY() only above SDK 10. Returning false
		// leaves the touch unconsumed.
		rl_main.setOnTouchListener(new OnTouchListener()
		{

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				if (Build.VERSION.SDK_INT <= 10)
				{
					cordinat_x = (int) event.getX();
					cordinat_y = (int) event.getY();
					Log.i("tag", "User touch at X:" + cordinat_x + " Y:" + cordinat_y);
				}
				return false;
			}
		});

		findViewById(R.id.third_third_ivConfirm).setOnClickListener(this);
		findViewById(R.id.third_third_ivTakePicFromCamera).setOnClickListener(this);

		findViewById(R.id.third_third_btnGetMore).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				Intent i = new Intent(Intent.ACTION_VIEW);
				// Opens the URL held in the third_morelink string resource with whatever app
				// handles ACTION_VIEW.
				i.setData(Uri.parse(getResources().getString(R.string.third_morelink)));
				startActivity(i);

			}
		});

	}

	@SuppressLint({ "InflateParams", "NewApi" })
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void addViewWithAnimation(View view, int position)
	{
		// getX() and getY() give the tapped cell's position inside the grid, which becomes the
		// start margins of the flying copy.
		if (Build.VERSION.SDK_INT > 10)
		{
			cordinat_x = (int) view.getX();
			cordinat_y = (int) view.getY();
		}

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View container = inflater.inflate(R.layout.third_selected_img_inflater, null);
		// The tag is the image's File, and createSelectedImgArray() later reads the path
		// back from it with toString().
		container.setTag(new File(alAllImgs.get(position)).getAbsoluteFile());
		selectedImageView = (ImageView) container.findViewById(R.id.third_third_ivSelectedImgForSelectedImgInflater);

		try
		{
			Glide.with(mcontext).load(alAllImgs.get(position)).into(selectedImageView);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("Exception loading image with Glide..", "@ ---" + e.getStackTrace().toString());
		}

		RelativeLayout rlSelectedImgContainer = (RelativeLayout) container
				.findViewById(R.id.third_third_rlSelectedContainerForSelImgInflater);
		ImageView ivRemoveSelectedImg = (ImageView) container
				.findViewById(R.id.third_third_ivRemoveSelectedImgForSelImgInflater);
		// The index before this pick's increment, which equals the position this container takes
		// in alListOfView once its fly animation ends.
		ivRemoveSelectedImg.setTag(String.valueOf(index));

		OnClickListener clickListener = new OnClickListener()
		{

			@Override
			public void onClick(final View view)
			{
				// Lets the grid accept another pick in place of this one.
				counter--;
				Log.d("tag", "Tag is  : " + view.getTag().toString());
				Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.third_gone_anim);
				animation.setAnimationListener(new AnimationListener()
				{

					@Override
					public void onAnimationStart(Animation animation)
					{
					}

					@Override
					public void onAnimationRepeat(Animation animation)
					{
					}

					@Override
					public void onAnimationEnd(Animation animation)
					{
						// GONE rather than removing at once. The pick is then skipped by
						// createSelectedImgArray() and removed by the next remove click.
						alListOfView.get(Integer.parseInt(view.getTag().toString())).setVisibility(View.GONE);
					}
				});

				// Drops containers hidden by earlier removals before this one starts fading.
				for (int i = 0; i < llContainer.getChildCount(); i++)
				{
					if (llContainer.getChildAt(i).getVisibility() == View.GONE)
					{
						llContainer.removeViewAt(i);
					}
				}

				// The tag, parsed back to an int, indexes alListOfView, whose entries are never
				// removed, so it keeps pointing at this pick's container.
				alListOfView.get(Integer.parseInt(view.getTag().toString())).startAnimation(animation);
				// The next pick flies to one slot further left.
				animIndex--;
			}
		};

		ivRemoveSelectedImg.setOnClickListener(clickListener);

		// Each thumbnail is a quarter of the display width, e.g. 270 px on a 1080 px display.
		int mImageWidth = (displayWidth / 4);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(mImageWidth, mImageWidth);
		rlSelectedImgContainer.setLayoutParams(params2);

		finalHeight = mImageWidth;
		finalWidth = mImageWidth;

		final View animatedContainer = inflater.inflate(R.layout.third_animated_img_inflater, null);
		ImageView ivSelectetdImgInAnimation = (ImageView) animatedContainer
				.findViewById(R.id.third_third_ivAnimatedImgForAnimatedImgInflater);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(finalWidth, finalWidth);
		// The margins place the copy at the start point inside rl_main.
		params1.setMargins(cordinat_x, cordinat_y, 0, 0);

		ivSelectetdImgInAnimation.setLayoutParams(params1);

		try
		{
			Glide.with(mcontext).load(alAllImgs.get(position)).dontAnimate().into(ivSelectetdImgInAnimation);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("Exception loading image with Glide..", "@ ---" + e.getStackTrace().toString());
		}

		ivSelectetdImgInAnimation.setScaleType(ScaleType.FIT_XY);

		rl_main.addView(animatedContainer);

		// With a 270 px thumbnail this gives 510, so the copy lands at displayHeight - 510. The
		// 100 dp fallback applies only when the thumbnail is 15 px wide.
		finalHeight = finalHeight * 2 - 30;
		if (finalHeight == 0)
		{
			finalHeight = dpToPx(getApplicationContext(), 100);
			Log.d("tag", "Convert dp to Px : " + finalHeight);
		}

		TranslateAnimation anim;
		// Target x is finalWidth times the slot, capped at slot 3. With 270 px thumbnails and
		// animIndex 2, the copy ends at x 540; from animIndex 4 on, every copy ends at x 810.
		if (animIndex >= 4)
			anim = new TranslateAnimation(0, -cordinat_x + (finalWidth * 3), 0, (displayHeight - cordinat_y - finalHeight
					- footerHeight));
		else
			anim = new TranslateAnimation(0, -cordinat_x + (finalWidth * animIndex), 0, (displayHeight - cordinat_y
					- finalHeight - footerHeight));

		animIndex++;
		index++;
		// Strip width covers index + 1 thumbnails; after the third pick with 270 px thumbnails
		// that is 4 * 270 = 1080.
		final int scrollWidth = (index * finalWidth) + finalWidth;
		ViewGroup.LayoutParams paramsLl = llContainer.getLayoutParams();
		paramsLl.width = scrollWidth;
		llContainer.setLayoutParams(paramsLl);
		llContainer.invalidate();
		hvContainer.smoothScrollTo(scrollWidth, 0);

		Log.i("SCROLL", "Scroll Width " + scrollWidth);

		anim.setDuration(500);
		// Fill-after holds the copy at its landing spot until onAnimationEnd swaps it for the
		// strip container.
		anim.setFillAfter(true);
		anim.setFillEnabled(true);

		ivSelectetdImgInAnimation.startAnimation(anim);

		anim.setAnimationListener(new AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Removes only this flying copy; another pick's copy may still be in flight.
				rl_main.removeView(animatedContainer);
				// Inserts before the last child, which always stays at the end of the strip.
				// createSelectedImgArray() never reads that last child.
				llContainer.addView(container, llContainer.getChildCount() - 1);
				alListOfView.add(container);
				hvContainer.smoothScrollTo(scrollWidth, 0);
			}
		});
	}

	private String[] createSelectedImgArray()
	{
		List<String> selectedImgs = new ArrayList<String>();
		// Stops before the last child, the fixed view at the strip's end, and skips hidden picks.
		// The result holds the File paths of the visible picks in strip order, and an empty strip
		// gives an empty array.
		for (int i = 0; i < llContainer.getChildCount() - 1; i++)
		{
			if (llContainer.getChildAt(i).getVisibility() != View.GONE)
			{
				Log.d("raj3", llContainer.getChildAt(i).getTag().toString());
				selectedImgs.add(llContainer.getChildAt(i).getTag().toString());
			}
		}
		return selectedImgs.toArray(new String[selectedImgs.size()]);
	}

	public static int dpToPx(Context context, int dp)
	{
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Truncates toward zero: 100 dp at density 2.75 gives 275 px.
		int px = (int) (dp * (displayMetrics.density));
		return px;
	}

	@SuppressLint("NewApi")
	private void init()
	{
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Display size in pixels. displayWidth sets the thumbnail size and displayHeight the
		// landing y of each fly animation.
		if (Build.VERSION.SDK_INT >= 13)
		{
			Point size = new Point();
			display.getRealSize(size);
			displayWidth = size.x;
			displayHeight = size.y;
		}
		else
		{
			displayWidth = display.getWidth();
			displayHeight = display.getHeight();
		}
		alListOfView = new ArrayList<View>();
		// For /storage/emulated/0 this yields "", storage, emulated, 0, and the last element, 0,
		// becomes the scan's folder name.
		defualtFolder = Environment.getExternalStorageDirectory().getAbsolutePath().split("/");
		
		if(rawSecondaryStoragesStr != null){
			extenalDefualtFolder = rawSecondaryStoragesStr.split("/");
		}
		else{
			// Without a secondary storage, selectImage()'s second pass keeps fileName and path
			// from the first.
			isExtnalAvailable = false;
		}
			

		progressDialog = new ProgressDialog(this, R.style.dialog);
		// requestWindowFeature must come before any content is set. setContentView follows show()
		// so the custom layout replaces the one the dialog installs while showing.
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.show();
		progressDialog.setContentView(R.layout.third_progress_dialog1);

		TextView tvPdTitle = (TextView) progressDialog.findViewById(R.id.third_rocknroll_tvPdTitle);
		TextView tvPdMessage = (TextView) progressDialog.findViewById(R.id.third_rocknroll_tvPdMessage);
		ImageView ivPdIcon = (ImageView) progressDialog.findViewById(R.id.third_rocknroll_ivDialogIcon);

		ivPdIcon.setImageResource(R.drawable.third_flower);

		tvPdTitle.setText(getString(R.string.third_third_fetch_images));
		tvPdMessage.setText(getString(R.string.third_third_please_wait));

		third_Utility.setHeaderFont(this, tvPdTitle);
		third_Utility.setFont(this, tvPdMessage);

		// Not cancelable, so the user waits until the scan's handler message dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.setProgress(0);

		// The MediaStore scan runs off the main thread, and the empty message then hands control
		// back to the main thread through handler.
		Thread thread = new Thread(new Runnable()
		{
			public void run()
			{
				selectImage(defualtFolder[defualtFolder.length - 1], defualtFolder);
				handler.sendEmptyMessage(0);
			}
		});
		thread.start();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.dismiss();

			initControls();
		}
	};

	private void initControls()
	{
		// Pauses Universal Image Loader work while the grid scrolls or flings; the images
		// themselves are loaded by Glide.
		PauseOnScrollListener listener = new PauseOnScrollListener(imageLoader, true, true);
		grid.setOnScrollListener(listener);

		mAdapter = new third_ImageAdapter(this);

		ArrayList<SimpleSectionedGridAdapter.Section> sections = new ArrayList<SimpleSectionedGridAdapter.Section>();
		// One section per header. Each position is an index into alAllImgs where that folder's
		// images begin.
		for (int i = 0; i < alHeaderPosition.size(); i++)
		{
			sections.add(new SimpleSectionedGridAdapter.Section(alHeaderPosition.get(i), alHeaderName.get(i)));
		}

		simpleSectionedGridAdapter = new SimpleSectionedGridAdapter(this, mAdapter, R.layout.third_grid_item_header,
				R.id.third_third_header_layout, R.id.third_third_header);
		simpleSectionedGridAdapter.setGridView(grid);
		simpleSectionedGridAdapter.setSections(sections.toArray(new SimpleSectionedGridAdapter.Section[0]));

		grid.setAdapter(simpleSectionedGridAdapter);

		grid.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{

				// The id is used as the index into alAllImgs, matching
				// third_ImageAdapter.getItemId(), which returns the image's index.
				if (counter > imagecount)
					Toast.makeText(mcontext, "You can select only " + imagecount + " images", Toast.LENGTH_SHORT)
							.show();
				else
				{
					// Counted at tap time, before the animation starts, so rapid taps cannot
					// exceed imagecount while copies are still flying.
					counter++;
					addViewWithAnimation(view, (int) id);
				}
			}
		});
	}

	/**
	 * This field initializer runs before init(), which sets it to false when SECONDARY_STORAGE is
	 * unset.
	 */
	boolean isExtnalAvailable = true;
	private void loadImageLoader()
	{
		try
		{
			// Disk cache folder .temp_tmp under external storage, created up front.
			String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp_tmp";
			
			new File(CACHE_DIR).mkdirs();
			File cacheDir = StorageUtils.getOwnCacheDirectory(getBaseContext(), CACHE_DIR);

			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();

			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getBaseContext())
					.defaultDisplayImageOptions(defaultOptions).diskCache(new UnlimitedDiscCache(cacheDir))
					.memoryCache(new WeakMemoryCache()).build();

			imageLoader = ImageLoader.getInstance();
			imageLoader.init(config);

			// Both caches are emptied on a separate thread each time the activity is created. Any
			// exception in this setup is swallowed, which leaves imageLoader null if it happens
			// before getInstance().
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					imageLoader.clearDiskCache();
					imageLoader.clearMemoryCache();
				}
			}).start();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Runs on the scan thread and rebuilds every list it fills. Pass 0 uses the primary storage
	 * root and pass 1 the secondary one. Each pass queries MediaStore for paths containing /<last
	 * root component>/, newest first. A path's first component below the root decides its group: a
	 * picture file there is a root-level image, and anything else is a folder whose images
	 * mAddImgs() appends as one section. The returned array lists those folders.
	 */
	@SuppressWarnings("null")
	private File[] selectImage(String fileName, String[] path)
	{
		arrayListOfItems = new ArrayList<String>();
		alHeaderName = new ArrayList<String>();
		alHeaderPosition = new ArrayList<Integer>();
		alAllImgs = new ArrayList<String>();
		alExtraImgs = new ArrayList<String>();
		List<String> imageName = new ArrayList<String>();
		List<File> imageFile = new ArrayList<File>();
		for (int i = 0; i < 2; i++)
		{
			if(i == 1){
				if(isExtnalAvailable){
					fileName = extenalDefualtFolder[extenalDefualtFolder.length - 1];
					path = extenalDefualtFolder;
				}
			}

			String path1 = "/";
			String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
			ContentResolver cr = getContentResolver();
			// For the example root this is DATA LIKE %/0/%, ordered by DATE_TAKEN descending.
			Cursor imagecursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
					MediaStore.Images.Media.DATA + " like ? ", new String[] { "%/" + fileName + "/%" },
					MediaStore.Images.Media.DATE_TAKEN + " DESC");

			for (int j = 0; j < imagecursor.getCount(); j++)
			{
				imagecursor.moveToPosition(j);
				int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);

				// Skips the AutoChangeLW folder that getOutputMediaFile() writes camera shots to.
				if (!imagecursor.getString(dataColumnIndex).contains("AutoChangeLW"))
				{
					arrayListOfItems.add(imagecursor.getString(dataColumnIndex));
					String demoArray[] = imagecursor.getString(dataColumnIndex).split("/");

					defualtSdcardArray = null;
					defualtSdcardArray = path;
					path1 = null;

					// Rebuilds the root path from its components. The leading empty element gives
					// a doubled slash, which java.io.File normalizes away.
					for (int k = 0; k < defualtSdcardArray.length; k++)
					{
						if (k == 0)
							path1 = "/" + defualtSdcardArray[0];
						else
							path1 = path1 + "/" + defualtSdcardArray[k];
					}

					// Worked case with root /storage/emulated/0 (4 parts):
					// /storage/emulated/0/DCIM/Camera/a.jpg splits into 7 parts, so demoArray[4]
					// is DCIM and path1 becomes /storage/emulated/0/DCIM.
					if (defualtSdcardArray.length < demoArray.length)
					{
						path1 = path1 + "/" + demoArray[defualtSdcardArray.length];

						File f = new File(path1);
						// imageName holds every name already handled, so each folder gets one
						// header and each root picture is kept once.
						if (f.exists() && !imageName.contains(demoArray[defualtSdcardArray.length]))
						{
							if (third_FileUtils.isPicture(demoArray[defualtSdcardArray.length]))
							{
								// the rerun of pass 0's query must not add a root image twice
								imageName.add(demoArray[defualtSdcardArray.length]);
								alExtraImgs.add(imagecursor.getString(dataColumnIndex));
							}
							else
							{
								// The header starts at the current size of alAllImgs, which is
								// where mAddImgs() is about to append this folder's images.
								imageName.add(demoArray[defualtSdcardArray.length]);
								imageFile.add(f);
								alHeaderName.add(demoArray[defualtSdcardArray.length]);
								alHeaderPosition.add(alAllImgs.size());
								mAddImgs(demoArray[defualtSdcardArray.length]);
							}
						}
					}
				}
			}
			imagecursor.close();
		}

		// Root-level pictures go last, under one sdcard header that is added only when there is at
		// least one.
		for (int i = 0; i < alExtraImgs.size(); i++)
		{
			if (i == 0)
			{
				alHeaderName.add("sdcard");
				alHeaderPosition.add(alAllImgs.size());
			}
			alAllImgs.add(alExtraImgs.get(i));
		}

		return imageFile.toArray(new File[imageFile.size()]);
	}

	/**
	 * The result arrives in onActivityResult() with CAMERA_PICK_IMAGE_REQUEST. By then
	 * getOutputMediaFile() has already stored the output path in selectedMediaBitmapPath.
	 */
	private void takePicture()
	{
		// create Intent to take a picture and return control to the calling application
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// create a file to save the image
		Uri fileUri = Uri.fromFile(getOutputMediaFile(this, "image"));

		// set the image file name
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

		// start the image capture Intent
		startActivityForResult(intent, CAMERA_PICK_IMAGE_REQUEST);
	}

	/**
	 * Mirrors addViewWithAnimation() for the photo just taken. It starts the flight from the
	 * last recorded cordinat_x and cordinat_y.
	 */
	@SuppressLint({ "InflateParams", "NewApi" })
	public void addCameraPick()
	{
		Log.d("tag", "Gridview Call");
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View container = inflater.inflate(R.layout.third_selected_img_inflater, null);
		container.setTag(new File(selectedMediaBitmapPath).getAbsoluteFile());
		selectedImageView = (ImageView) container.findViewById(R.id.third_third_ivSelectedImgForSelectedImgInflater);

		try
		{
			Glide.with(mcontext).load(selectedMediaBitmapPath).into(selectedImageView);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("Exception loading image with Glide..", "@ ---" + e.getStackTrace().toString());
		}

		RelativeLayout rlSelectedImgContainer = (RelativeLayout) container
				.findViewById(R.id.third_third_rlSelectedContainerForSelImgInflater);
		ImageView ivRemoveSelectedImg = (ImageView) container
				.findViewById(R.id.third_third_ivRemoveSelectedImgForSelImgInflater);
		// Shares index with grid picks, so camera and grid containers sit in alListOfView in pick
		// order.
		ivRemoveSelectedImg.setTag(String.valueOf(index));

		OnClickListener clickListener = new OnClickListener()
		{

			@Override
			public void onClick(final View view)
			{

				// counter is left as is, matching the add path, which does not raise it.
				Log.d("tag", "Tag is  : " + view.getTag().toString());
				Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.third_gone_anim);
				animation.setAnimationListener(new AnimationListener()
				{

					@Override
					public void onAnimationStart(Animation animation)
					{
					}

					@Override
					public void onAnimationRepeat(Animation animation)
					{
					}

					@Override
					public void onAnimationEnd(Animation animation)
					{
						alListOfView.get(Integer.parseInt(view.getTag().toString())).setVisibility(View.GONE);
					}
				});

				for (int i = 0; i < llContainer.getChildCount(); i++)
				{
					if (llContainer.getChildAt(i).getVisibility() == View.GONE)
					{
						llContainer.removeViewAt(i);
					}
				}

				alListOfView.get(Integer.parseInt(view.getTag().toString())).startAnimation(animation);
				animIndex--;
			}
		};

		ivRemoveSelectedImg.setOnClickListener(clickListener);

		int mImageWidth = (displayWidth / 4);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(mImageWidth, mImageWidth);
		rlSelectedImgContainer.setLayoutParams(params2);

		finalHeight = mImageWidth;
		finalWidth = mImageWidth;

		final View animatedContainer = inflater.inflate(R.layout.third_animated_img_inflater, null);
		ImageView ivSelectetdImgInAnimation = (ImageView) animatedContainer
				.findViewById(R.id.third_third_ivAnimatedImgForAnimatedImgInflater);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(finalWidth, finalWidth);
		params1.setMargins(cordinat_x, cordinat_y, 0, 0);

		ivSelectetdImgInAnimation.setLayoutParams(params1);

		try
		{
			Glide.with(mcontext).load(selectedMediaBitmapPath).dontAnimate().into(ivSelectetdImgInAnimation);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("Exception loading image with Glide..", "@ ---" + e.getStackTrace().toString());
		}

		ivSelectetdImgInAnimation.setScaleType(ScaleType.FIT_XY);

		rl_main.addView(animatedContainer);

		finalHeight = finalHeight * 2 - 30;
		if (finalHeight == 0)
		{
			finalHeight = dpToPx(getApplicationContext(), 100);
			Log.d("tag", "Convert dp to Px : " + finalHeight);
		}

		TranslateAnimation anim;
		if (animIndex >= 4)
			anim = new TranslateAnimation(0, -cordinat_x + (finalWidth * 3), 0, (displayHeight - cordinat_y - finalHeight
					- footerHeight));
		else
			anim = new TranslateAnimation(0, -cordinat_x + (finalWidth * animIndex), 0, (displayHeight - cordinat_y
					- finalHeight - footerHeight));

		animIndex++;
		index++;
		final int scrollWidth = (index * finalWidth) + finalWidth;
		ViewGroup.LayoutParams paramsLl = llContainer.getLayoutParams();
		paramsLl.width = scrollWidth;
		llContainer.setLayoutParams(paramsLl);
		llContainer.invalidate();
		hvContainer.smoothScrollTo(scrollWidth, 0);

		Log.i("SCROLL", "Scroll Width " + scrollWidth);

		anim.setDuration(500);
		anim.setFillAfter(true);
		anim.setFillEnabled(true);

		ivSelectetdImgInAnimation.startAnimation(anim);

		anim.setAnimationListener(new AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				rl_main.removeView(animatedContainer);
				llContainer.addView(container, llContainer.getChildCount() - 1);
				alListOfView.add(container);
				hvContainer.smoothScrollTo(scrollWidth, 0);
			}
		});
	}

	@SuppressLint("SimpleDateFormat")
	public File getOutputMediaFile(Context context, String type)
	{
		File mediaStorageDir;
		// Falls back to the app's cache dir when external storage isn't mounted.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "AutoChangeLW");
		else
			mediaStorageDir = context.getCacheDir();

		if (!mediaStorageDir.exists())
			mediaStorageDir.mkdirs();

		// The name is the local time to the second, plus .jpg for type image and .mp4 otherwise.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		File mediaFile;
		if (type.equalsIgnoreCase("image"))
			mediaFile = new File(mediaStorageDir, timeStamp + ".jpg");
		else
			mediaFile = new File(mediaStorageDir, timeStamp + ".mp4");

		// This static takes the path from here to addCameraPick(); onSaveInstanceState() keeps it
		// if the process is killed meanwhile.
		selectedMediaBitmapPath = mediaFile.getPath();

		return mediaFile;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_activity_grid);

		Intent intent = getIntent();
		// Extras: image is the number of pictures to pick (0 when absent), while dataName and pos
		// are only passed on to third_ActivityTry.
		imagecount = intent.getIntExtra("image", 0);
		dataName = intent.getStringExtra("dataName");
		pos = intent.getIntExtra("pos", 0);

		mcontext = this;
		// Restores the pending capture path when the activity is recreated.
		if (savedInstanceState != null)
			selectedMediaBitmapPath = savedInstanceState.getString("selectedMediaBitmapPath");

		txt_count = (TextView) findViewById(R.id.third_txt_count);
		txt_count.setText("Please Select " + imagecount + " Image(s)");

		// The loader setup and the scan start before the views are bound. The scan result is used
		// only once the handler runs, after onCreate() returns.
		loadImageLoader();
		init();
		BindView();
		Listener();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("selectedMediaBitmapPath", selectedMediaBitmapPath);
	}

	/*** Method To Add Images ***/
	public void mAddImgs(String fileName)
	{
		// Appends, newest first, every image whose path contains /fileName/ at any depth. It is
		// called from the scan thread once for each new folder header.
		String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
		ContentResolver cr = getContentResolver();
		Cursor imagecursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
				MediaStore.Images.Media.DATA + " like ? ", new String[] { "%/" + fileName + "/%" },
				MediaStore.Images.Media.DATE_TAKEN + " DESC");

		for (int j = 0; j < imagecursor.getCount(); j++)
		{

			imagecursor.moveToPosition(j);
			int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
			alAllImgs.add(imagecursor.getString(dataColumnIndex));
		}
		imagecursor.close();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{

				// A cancelled capture returns a result other than RESULT_OK and adds nothing.
				case CAMERA_PICK_IMAGE_REQUEST:
					addCameraPick();
					break;

				default:
					break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.third_third_ivConfirm:

				// Hidden picks are not counted, so after a removal the user must pick again before
				// confirming.
				String[] all_path = createSelectedImgArray();
				if (all_path.length != imagecount)
				{
					Toast.makeText(getApplicationContext(), "Please Select " + imagecount + " images..",
							Toast.LENGTH_SHORT).show();
				}
				else
				{
					Intent i = new Intent(this, third_ActivityTry.class);
					i.putExtra("all_path", all_path);
					i.putExtra("dataName", dataName);
					i.putExtra("pos", pos);
					i.putExtra("imagecount", imagecount);
					startActivity(i);
					// Finishing drops this picker from the back stack once the paths are handed
					// over.
					this.finish();
				}
				break;

			case R.id.third_third_ivTakePicFromCamera:
				takePicture();
				break;

			default:
				break;
		}
	}

	/**
	 * Caches child lookups in a SparseArray stored as the item view's tag, so the grid item's root
	 * tag must not be used for anything else. The first call for an id runs findViewById, and
	 * later calls return the cached view.
	 */
	public static class ViewHolder
	{
		@SuppressWarnings("unchecked")
		public static <T extends View> T get(View view, int id)
		{
			SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
			if (viewHolder == null)
			{
				viewHolder = new SparseArray<View>();
				view.setTag(viewHolder);
			}
			View childView = viewHolder.get(id);
			if (childView == null)
			{
				childView = view.findViewById(id);
				viewHolder.put(id, childView);
			}
			return (T) childView;
		}
	}

	private class third_ImageAdapter extends BaseAdapter
	{

		private LayoutInflater mInflater;

		@SuppressWarnings("static-access")
		public third_ImageAdapter(Context c)
		{
			mInflater = (LayoutInflater) c.getSystemService(c.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Counts images only; the headers come from the Section list given to the wrapping
		 * adapter.
		 */
		public int getCount()
		{
			return alAllImgs.size();
		}

		public Object getItem(int position)
		{
			return null;
		}

		public long getItemId(int position)
		{
			// Returns the index into alAllImgs, which the item click listener uses as the image
			// index.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			View view = convertView;
			// Reuses convertView when one is given, and ViewHolder then finds the ImageView from
			// its cache.
			if (view == null)
				view = mInflater.inflate(R.layout.third_grid_item, parent, false);

			ImageView picture = ViewHolder.get(view, R.id.third_third_image);

			try
			{
				// Glide cancels any earlier load for a reused ImageView, so a recycled cell does
				// not show the previous image.
				Glide.with(mcontext).load(alAllImgs.get(position)).into(picture);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Log.e("Exception loading image with Glide..", "@ ---" + e.getStackTrace().toString());
			}
			return view;
		}
	}

}
