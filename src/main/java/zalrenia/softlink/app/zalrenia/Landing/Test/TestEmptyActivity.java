package zalrenia.softlink.app.zalrenia.Landing.Test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.DataHome;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type3;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value3;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ViewPagerAdapter.BannerPagerAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.R;

import rm.com.longpresspopup.LongPressPopup;
import rm.com.longpresspopup.PopupInflaterListener;
import rm.com.longpresspopup.PopupOnHoverListener;
import rm.com.longpresspopup.PopupStateListener;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import jp.wasabeef.blurry.Blurry;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.CatBottomAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.HomeHorizontalItemAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductsOptionAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.TopOfferAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.ClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerTouchListener;
import rm.com.longpresspopup.LongPressPopupBuilder;

public class TestEmptyActivity extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
    PopupInflaterListener, PopupStateListener, PopupOnHoverListener
    , View.OnClickListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener
{

  /**
   * Root of the most recent popup view handed to onViewInflated. It is static, so every adapter
   * instance shares it and the latest inflation overwrites it.
   */
  public static View dialogview;
  /**
   * Dialog created by setSHowImage for the long-press preview. It stays null until the first long
   * press, each call replaces it, and the row touch listener dismisses whichever one it holds when
   * the finger lifts.
   */
  public Dialog mBottomSheetDialog;
  /**
   * Popup most recently built by registerPopup. Static and shared, it is replaced on every touch
   * event of a popup-enabled image, so it only ever refers to the last one built; row 0's
   * first-slot click calls dismissNow on it.
   */
  public static LongPressPopup popup;

  /**
   * Payload whose TypeN lists are indexed by row position. The default instance is overwritten by
   * the constructor, so passing null makes getItemCount report zero rows.
   */
  DataHome itemList = new DataHome();


  /**
   * Host activity: runs the bind body through runOnUiThread, supplies the inflater for the preview
   * Dialog, owns drawer_layout for the popup blur, and is handed to popups and nested adapters.
   */
  Activity activity;

  /**
   * Context for inflating, Picasso loads, toasts, drawables and startActivity; gotoPrDetailse sets
   * FLAG_ACTIVITY_NEW_TASK, which Android requires when this is not an Activity context.
   */
  private Context mContext;


  /**
   * Popup text views, looked up again in each onViewInflated call from the freshly inflated root.
   * setSHowImage declares locals with these names and never touches the fields.
   */
  TextView seller,pric,descr,prname,cat;
  /**
   * Product values written by setValuesDialog and read by onViewInflated. Only one product's
   * values are held, the one most recently touched, and setSHowImage's parameters hide these names
   * without changing them.
   */
  String price,name,imgName,seller_image,desc,sellername,catname;

  /**
   * Holder most recently passed to setValuesDialog; the popup's like handler changes ch1 on it.
   * Inside onBindViewHolder a local of the same name hides this field.
   */
  MyViewHolder holder1;
  private int row_index = 0;
  /**
   * Raised by a long-click handler once setSHowImage returns and lowered by the row's ACTION_UP
   * handler, which dismisses the dialog. One flag serves every row, so any row's touch listener
   * can end a long press begun in another row.
   */
  private boolean longpressed = false;
  /**
   * Reassigned from itemList at the start of every bind. Listeners read this field when they fire,
   * not when they are created, so they see whatever list the latest bind stored.
   */
  List<Type1> datatp1 = new ArrayList<>();
  /**
   * Type3 counterpart of datatp1, refreshed on every bind and read by the i4x2 listeners at event
   * time.
   */
  List<Type3> datatp3 = new ArrayList<>();



  /**
   * Keeps references only; no list is copied, so later changes to datasharing's lists appear in
   * the next bind.
   */
  public TestEmptyActivity(
      Context mContext, Activity activity, DataHome datasharing
  )
  {
    this.mContext = mContext;
    this.activity = activity;
    this.itemList = datasharing;


  }




  /*---------------------------------------------------------------------
   ***********************Recycle onCreate layout Selection*****************************
   ---------------------------------------------------------------------*/

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {


    // All five row layouts are inflated on every call, none attached to parent, and only the one
    // matching viewType is wrapped in a holder.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw1, parent, false);
    View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw2, parent, false);
    View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw3, parent, false);
    View itemView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw4, parent, false);
    View itemView4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw5, parent, false);
    // viewType is the adapter position (see getItemViewType), so positions 0 to 3 use raw1 to raw4
    // and position 4, or any larger value, falls to raw5. A holder of one type is therefore only
    // ever rebound to the same position.
    if (viewType == 0){
      return new TestEmptyActivity.MyViewHolder(itemView, mContext);
    }else if (viewType == 1) {
      return new TestEmptyActivity.MyViewHolder(itemView1, mContext);
    }else if (viewType == 2) {
      return new TestEmptyActivity.MyViewHolder(itemView2, mContext);
    }else if (viewType == 3) {
      return new TestEmptyActivity.MyViewHolder(itemView3, mContext);
    }else {
      return new TestEmptyActivity.MyViewHolder(itemView4, mContext);
    }

  }



  /*---------------------------------------------------------------------
 ***********************Recycle onBindlayout*****************************
 ---------------------------------------------------------------------*/


  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position)
  {
    // runOnUiThread takes the Thread object only as a Runnable, so no thread is started.
    // RecyclerView binds on the UI thread, and runOnUiThread runs the body immediately when
    // already on that thread, so binding finishes inside this call.
    activity.runOnUiThread(new Thread()
    {
      @Override
      public void run()
      {
        // Taking the lists fresh each bind means a payload whose lists were replaced is picked up
        // on the next bind; a null list surfaces later as an exception caught by the try blocks.
        datatp1 = itemList.getType1();
        datatp3 = itemList.getType3();


        // A second holder is built over holder.itemView instead of casting, repeating every
        // findViewById lookup on each bind. Listeners below capture this local, which also hides
        // the holder1 field.
        final TestEmptyActivity.MyViewHolder holder1 = new TestEmptyActivity.MyViewHolder(holder.itemView, mContext);


        /*---------------------------------------------------------------------
        ***************HORIZONTAL 4X1 TYPE 1 VIEW(1ST ROW )******************
        ---------------------------------------------------------------------*/

        if (position == 0)
        {

          // Row 0: Type1 entry 0 fills the four product slots. If entry 0 is missing or its value
          // list is null, the loop header throws and the catch leaves every slot as it was.
          try
          {
            // i1 is the pass number and picks the slot: pass 0 fills slot 1, pass 1 slot 2, pass 2
            // slot 3 and pass 3 slot 4. With six items, passes 4 and 5 match no slot and only redo
            // the title and listener work.
            int i1 = 0;

            // An empty value list skips the body entirely, so even the row title and the viewall1
            // listener stay unset.
            for (Value1 line1 : datatp1.get(0).getValue1())
            {
              // for set Category Name
              try
              {
                // The title and the viewall1 listener are set again on every pass with identical
                // values; the repeats change nothing.
                holder1.title1.setText(datatp1.get(0).getTitle());


                // viewall1 opens the product list for the category of the entry's first item.
                // Values travel to ProductsActivity and OnlineShopFragment through static fields,
                // so both are written before startActivity.
                holder1.viewall1.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    ProductsActivity.isforSpecial = true;
                    // getType1() returns the same list datatp1 holds, and position is 0 here, so
                    // this reads entry 0's first item, the same entry the title came from.
                    OnlineShopFragment.cat_id = itemList.getType1().get(position).getValue1().get(0).getCatId();
                    Intent intent = new Intent(mContext, ProductsActivity.class);
                    // CLEAR_TOP reuses an instance of ProductsActivity already in the task by
                    // closing the activities above it, rather than stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                  }
                });

              } catch (Exception e)
              {
              }


              //For set ProductsName
              try
              {
                // Each slot field has its own try and test, so a failing setter for one slot
                // leaves the others on the same pass unaffected. With three items, mainhead1 to
                // mainhead3 get names and mainhead4 keeps whatever it showed before.
                if (i1 == 0)
                {
                  holder1.mainhead1.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 1)
                {
                  holder1.mainhead2.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 2)
                {
                  holder1.mainhead3.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 3)
                {
                  holder1.mainhead4.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              // For set Description
              try
              {
                // Descriptions follow the same pass-to-slot mapping, into subhead1 to subhead4.
                if (i1 == 0)
                {
                  holder1.subhead1.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 1)
                {
                  holder1.subhead2.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 2)
                {
                  holder1.subhead3.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 3)
                {
                  holder1.subhead4.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              //For set Number Percentage
              try
              {
                if (i1 == 0)
                {
                  // The label is the discount value followed by "% OFF"; a value of 15 gives "15%
                  // OFF". No rounding or formatting is applied.
                  holder1.off1.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 1)
                {
                  holder1.off2.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 2)
                {
                  holder1.off3.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 3)
                {
                  holder1.off4.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              //for set Seller Name
              try
              {
                // Seller labels shop1 to shop4 take the business name of the matching item.
                if (i1 == 0)
                {
                  holder1.shop1.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 1)
                {
                  holder1.shop2.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 2)
                {
                  holder1.shop3.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 3)
                {
                  holder1.shop4.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }
              // for set image to ImageView; listeners are skipped when the image load fails
              try
              {
                if (i1 == 0)
                {
                  // The listener code after this if runs on every pass, not only pass 0. So if
                  // pass 0's image lookup throws, pass 1 still registers the same listeners, which
                  // always read item 0 by fixed index.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img1);
                }

                // A tap opens details for item 0 of Type1 entry 0 and then closes the shared popup
                // if one exists; no other click handler touches the popup.
                holder1.img1.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(0).getValue1().get(0).getId());

                    if(popup !=null){
                      popup.dismissNow();}
                  }
                });

                // Every touch event on img1, down, move or up, stores item 0's values and
                // registers a fresh popup through setValuesDialog, which also shows a toast with
                // the name.
                holder1.img1.setOnTouchListener(new View.OnTouchListener()
                {

                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    // A null or empty image list becomes an empty string, so the popup then loads
                    // just the base URL. The same expression fills the seller image argument,
                    // making the profile picture load the product image name under the profile
                    // base URL.
                    setValuesDialog(holder1.img1,holder1,(datatp1.get(0).getValue1().get(0).getImageName() == null || datatp1.get(0).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(0).getValue1().get(0).getImageName().get(0).getImage()),datatp1.get(0).getValue1().get(0).getProductName(),datatp1.get(0).getValue1().get(0).getListPrice(),datatp1.get(0).getValue1().get(0).getDescription(),datatp1.get(0).getValue1().get(0).getBusName(),(datatp1.get(0).getValue1().get(0).getImageName() == null || datatp1.get(0).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(0).getValue1().get(0).getImageName().get(0).getImage()), "ds");

                    // Leaving the event unconsumed lets the view continue its normal handling, so
                    // a tap still fires the click listener above.
                    return false;
                  }

                });

              } catch (Exception e)
              {
              }


              try
              {
                if (i1 == 1)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img2);
                }

                // Slot 2 in row 0 also previews through setValuesDialog on touch, reading item 1
                // of entry 0. It is registered even on pass 0, before item 1 was reached, so it
                // assumes entry 0 holds at least two items when it fires.
                holder1.img2.setOnTouchListener(new View.OnTouchListener()
                {

                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    setValuesDialog(holder1.img2,holder1,(datatp1.get(0).getValue1().get(1).getImageName() == null || datatp1.get(0).getValue1().get(1).getImageName().isEmpty() ? "" : datatp1.get(0).getValue1().get(1).getImageName().get(0).getImage()),datatp1.get(0).getValue1().get(1).getProductName(),datatp1.get(0).getValue1().get(1).getListPrice(),datatp1.get(0).getValue1().get(1).getDescription(),datatp1.get(0).getValue1().get(1).getBusName(),(datatp1.get(0).getValue1().get(1).getImageName() == null || datatp1.get(0).getValue1().get(1).getImageName().isEmpty() ? "" : datatp1.get(0).getValue1().get(1).getImageName().get(0).getImage()), "ds");

                    return false;
                  }

                });
                // Opens details for item 1 of Type1 entry 0.
                holder1.img2.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(0).getValue1().get(1).getId());
                  }
                });
              } catch (Exception e)
              {
              }

              try
              {
                if (i1 == 2)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img3);
                }

                // Slots 3 and 4 preview on long press instead: setSHowImage builds and shows the
                // plain Dialog, then longpressed asks the row's ACTION_UP handler to close it.
                holder1.img3.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {

                      // Item 2 supplies every argument, and its first image name is passed twice,
                      // once as the product image and once as the seller image; catname is the
                      // literal "ds".
                      setSHowImage(holder1, datatp1.get(0).getValue1().get(2).getImageName().get(0).getImage(),

                          datatp1.get(0).getValue1().get(2).getProductName(),
                          datatp1.get(0).getValue1().get(2).getListPrice(),
                          datatp1.get(0).getValue1().get(2).getDescription(),
                          datatp1.get(0).getValue1().get(2).getBusName(),
                          datatp1.get(0).getValue1().get(2).getImageName().get(0).getImage(), "ds");
                      // Reached only if setSHowImage returned, so a preview that failed to build
                      // does not leave the flag raised.
                      longpressed = true;


                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    // Returning true consumes the long click even after a caught failure, so
                    // Android does not also deliver a click that would open details.
                    return true;

                  }

                });


                // Opens details for item 2 of Type1 entry 0.
                holder1.img3.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(0).getValue1().get(2).getId());
                  }
                });
              } catch (Exception e)
              {
              }
              // for set image to ImageView

              try
              {
                if (i1 == 3)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img4);
                }

                // Same long-press preview for slot 4, built from item 3 of entry 0.
                holder1.img4.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {

                      // A missing item 3, or an item without images, throws before longpressed is
                      // set; the stack trace is printed and the long click is still consumed.
                      setSHowImage(holder1, datatp1.get(0).getValue1().get(3).getImageName().get(0).getImage(),

                          datatp1.get(0).getValue1().get(3).getProductName(),
                          datatp1.get(0).getValue1().get(3).getListPrice(),
                          datatp1.get(0).getValue1().get(3).getDescription(),
                          datatp1.get(0).getValue1().get(3).getBusName(),
                          datatp1.get(0).getValue1().get(3).getImageName().get(0).getImage(), "ds");
                      longpressed = true;


                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                // Opens details for item 3 of Type1 entry 0.
                holder1.img4.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(0).getValue1().get(3).getId());

                  }
                });

              } catch (Exception e)
              {
              }
              // Advances to the next slot only after every block above ran for the current item.
              i1++;
            }

          } catch (Exception e)
          {
            try
            {
              e.printStackTrace();
            } catch (Exception ex)
            {
              ex.printStackTrace();
            }
          }
          try
          {
            // Nested horizontal list for row 0, built from Type3 entry 0; setHorizontal catches
            // its own failures.
            setHorizontal(position, holder1);
          } catch (Exception e)
          {
          }
          try
          {
            // Offer list, title3 and viewall2 for row 0, built from Type4 entry 0.
            setTopHorizontal(position, holder1);
          } catch (Exception e)
          {
          }

          try
          {

            // Row 0's banner is Type2 entry 0. Building the pager adapter and loading the image
            // share one try, so a throw from the constructor also skips the image.
            final BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(activity, itemList.getType2().get(position).getValue2());
            // Only the first image of the first banner item is loaded, into landing_viewpager,
            // which this holder types as an ImageView. A missing entry, item or image leaves the
            // view with its previous content.
            Picasso.with(mContext).load(Retrofit_Helper.image_url_banner + itemList.getType2().get(position).getValue2().get(0).getImageName().get(0).getImage()).into(holder1.landing_viewpager);


          } catch (Exception e)
          {
          }


          /*---------------------------------------------------------------------
                     **********Inside 4X2 Horizontal scroll view On Bind Type 3*********
                     ---------------------------------------------------------------------*/
          try
          {
            // Row 0's Type3 entry 0 fills the four i4x2 slots; i3 maps pass 0 to slot 1 through
            // pass 3 to slot 4, and later items are ignored.
            int i3 = 0;
            // An empty or null value3 list leaves title2 and all four slots untouched.
            for (Value3 line3 : datatp3.get(0).getValue3())
            {

              // for set Category Name
              try
              {
                // title2 is rewritten with the same entry title on each pass.
                holder1.title2.setText(datatp3.get(0).getTitle());
              } catch (Exception e)
              {
              }
              // for set Product Name
              try
              {
                // Product names go to i4x2titl1 to i4x2titl4 by pass number.
                if (i3 == 0)
                {
                  holder1.i4x2titl1.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i3 == 1)
                {
                  holder1.i4x2titl2.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i3 == 2)
                {
                  holder1.i4x2titl3.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i3 == 3)
                {
                  holder1.i4x2titl4.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              //for set Percentage
              try
              {
                // Discounts use the same "% OFF" suffix as the Type1 slots; 40 becomes "40% OFF".
                if (i3 == 0)
                {
                  holder1.i4x2text1.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i3 == 1)
                {
                  holder1.i4x2text2.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i3 == 2)
                {
                  holder1.i4x2text3.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (i3 == 3)
                {
                  holder1.i4x2text4.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }


              //for set Image to ImageView
              try
              {
                if (i3 == 0)
                {
                  // As with the Type1 slots, the listeners after this if are registered on every
                  // pass, each time pointing at item 0.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img1);
                }

                // Touch on i4x2 slot 1 registers a popup directly and then again inside
                // setValuesDialog, so each event builds two LongPressPopup objects for this image
                // and the static popup ends up holding the second.
                holder1.i4x2img1.setOnTouchListener(new View.OnTouchListener()
                {

                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                    registerPopup(holder1.i4x2img1, holder1,(datatp3.get(0).getValue3().get(0).getImageName() == null || datatp3.get(0).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(0).getValue3().get(0).getImageName().get(0).getImage()),datatp3.get(0).getValue3().get(0).getProductName(),datatp3.get(0).getValue3().get(0).getListPrice(),datatp3.get(0).getValue3().get(0).getDescription(),datatp3.get(0).getValue3().get(0).getBusName(),(datatp3.get(0).getValue3().get(0).getImageName() == null || datatp3.get(0).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(0).getValue3().get(0).getImageName().get(0).getImage()), "ds");


                    // setValuesDialog is what stores the values the popup will show; the direct
                    // registerPopup call above passes them too, but registerPopup ignores
                    // everything except the image view.
                    setValuesDialog(holder1.i4x2img1,holder1,(datatp3.get(0).getValue3().get(0).getImageName() == null || datatp3.get(0).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(0).getValue3().get(0).getImageName().get(0).getImage()),datatp3.get(0).getValue3().get(0).getProductName(),datatp3.get(0).getValue3().get(0).getListPrice(),datatp3.get(0).getValue3().get(0).getDescription(),datatp3.get(0).getValue3().get(0).getBusName(),(datatp3.get(0).getValue3().get(0).getImageName() == null || datatp3.get(0).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(0).getValue3().get(0).getImageName().get(0).getImage()), "ds");

                    // Unconsumed, so taps continue to the click listener that opens details.
                    return false;
                  }


                });
                // Opens details for item 0 of Type3 entry 0.
                holder1.i4x2img1.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(0).getValue3().get(0).getId());

                  }
                });

              } catch (Exception e)
              {
              }

              try
              {
                if (i3 == 1)
                {
                  // This slot uses image index 0, so the second item needs at least one image.
                  // With none, get(0) throws and the listeners below are not registered.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img2);
                }

                // Slots 2 to 4 of the Type3 grid preview on long press through setSHowImage, like
                // Type1 slots 3 and 4.
                holder1.i4x2img2.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {

                      // Reads item 1 of Type3 entry 0, using its image index 0 for both image
                      // arguments.
                      setSHowImage(holder1, datatp3.get(0).getValue3().get(1).getImageName().get(0).getImage(),

                          datatp3.get(0).getValue3().get(1).getProductName(),
                          datatp3.get(0).getValue3().get(1).getListPrice(),
                          datatp3.get(0).getValue3().get(1).getDescription(),
                          datatp3.get(0).getValue3().get(1).getBusName(),
                          datatp3.get(0).getValue3().get(1).getImageName().get(0).getImage(), "ds");
                      // Tells the row's ACTION_UP handler that a preview dialog is open.
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                // Opens details for item 1 of Type3 entry 0.
                holder1.i4x2img2.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(0).getValue3().get(1).getId());

                  }
                });
              } catch (Exception e)
              {
              }

              try
              {
                if (i3 == 2)
                {
                  // Image index 0 is used here, so the third item needs at least one image
                  // before its listeners get registered.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img3);
                }

                // Long press on slot 3 previews item 2 of Type3 entry 0.
                holder1.i4x2img3.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {

                      setSHowImage(holder1, datatp3.get(0).getValue3().get(2).getImageName().get(0).getImage(),

                          datatp3.get(0).getValue3().get(2).getProductName(),
                          datatp3.get(0).getValue3().get(2).getListPrice(),
                          datatp3.get(0).getValue3().get(2).getDescription(),
                          datatp3.get(0).getValue3().get(2).getBusName(),
                          datatp3.get(0).getValue3().get(2).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });

                holder1.i4x2img3.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(0).getValue3().get(2).getId());
                  }
                });
              } catch (Exception e)
              {
              }

              try
              {
                if (i3 == 3)
                {
                  // Image index 0 is used here, so the fourth item needs at least one image
                  // before its listeners get registered.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img4);
                }

                // Long press on slot 4 previews item 3 of Type3 entry 0; with fewer than four
                // items the lookup throws inside the handler, the trace is printed, and no dialog
                // appears.
                holder1.i4x2img4.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {

                      setSHowImage(holder1, datatp3.get(0).getValue3().get(3).getImageName().get(0).getImage(),

                          datatp3.get(0).getValue3().get(3).getProductName(),
                          datatp3.get(0).getValue3().get(3).getListPrice(),
                          datatp3.get(0).getValue3().get(3).getDescription(),
                          datatp3.get(0).getValue3().get(3).getBusName(),
                          datatp3.get(0).getValue3().get(3).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });

                // Opens details for item 3 of Type3 entry 0.
                holder1.i4x2img4.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(0).getValue3().get(3).getId());

                  }
                });
              } catch (Exception e)
              {
              }
              // Moves to the next i4x2 slot.
              i3++;
            }

          } catch (Exception e)
          {
          }


          try
          {
            // Inside the position 0 branch this test is always false, so the category layout is
            // hidden; only the position 4 branch shows the grid.
            if (position == 4)
            {
              setCat(position, holder1);
            }else{
              // Hiding runs on every bind of rows 0 to 3, so cat_lay never shows on those rows
              // whatever the layout's default visibility is.
              holder1.cat_lay.setVisibility(View.GONE);}
          } catch (Exception e)
          {
          }

        }
                /*---------------------------------------------------------------------
                        ***************HORIZONTAL 4X1 TYPE 1 VIEW(2ND ROW )******************
                        ---------------------------------------------------------------------*/
        else if (position == 1)
        {

          // Row 1: Type1 entry 1 fills the same slots. Here slot 1's listeners live inside the j1
          // == 0 block, and slot 3's long press also shows a toast.
          try
          {
            int j1 = 0;
            // Entry 1 must exist; with a one-entry Type1 list this header throws and the whole
            // Type1 part of row 1 is skipped.
            for (Value1 line1 : datatp1.get(1).getValue1())
            {

              // for set Category Name
              try
              {
                // Same per-pass title and viewall1 setup as row 0, using entry 1.
                holder1.title1.setText(datatp1.get(1).getTitle());

                holder1.viewall1.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    ProductsActivity.isforSpecial = true;
                    // Reads the category of the first product of Type1 entry 1. With no
                    // products, this throws from inside onClick.
                    OnlineShopFragment.cat_id = itemList.getType1().get(position).getValue1().get(0).getCatId();
                    Intent intent = new Intent(mContext, ProductsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                  }
                });
              } catch (Exception e)
              {
              }
              //For set ProductsName
              try
              {
                // Names go to mainhead1 to mainhead4 by pass, as in row 0.
                if (j1 == 0)
                {
                  holder1.mainhead1.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.mainhead2.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.mainhead3.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.mainhead4.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              // For set Description
              try
              {
                if (j1 == 0)
                {
                  holder1.subhead1.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.subhead2.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.subhead3.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.subhead4.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              //For set Number Percentage

              try
              {
                // Row 1 discount labels; for example a discount of 5 on item 0 shows "5% OFF" in
                // off1.
                if (j1 == 0)
                {
                  holder1.off1.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.off2.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.off3.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.off4.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              //for set Seller Name
              try
              {
                // Business names for row 1 go into shop1 to shop4.
                if (j1 == 0)
                {
                  holder1.shop1.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }
              try
              {
                if (j1 == 1)
                {
                  holder1.shop2.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }
              try
              {
                if (j1 == 2)
                {
                  holder1.shop3.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }
              try
              {
                if (j1 == 3)
                {
                  holder1.shop4.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }
              // for set image to ImageView
              try
              {
                // Unlike rows 0, 2, 3 and 4, slot 1's listeners are registered only inside this
                // pass-0 block and only after the image load succeeded. A first item with no
                // images therefore leaves img1 with no touch or click handler at all.
                if (j1 == 0)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img1);


                  //For setOnItemClickListener
                  try
                  {

                    // Touch registers a popup for item 0 of entry 1 directly and again through
                    // setValuesDialog, then returns false so the tap still reaches the click
                    // listener.
                    holder1.img1.setOnTouchListener(new View.OnTouchListener()
                    {

                      @Override
                      public boolean onTouch(View v, MotionEvent event)
                      {

                        // registerPopup reads only its first argument; the product values it is
                        // given here are not stored anywhere.
                        registerPopup(holder1.img1, holder1,(datatp1.get(1).getValue1().get(0).getImageName() == null || datatp1.get(1).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(1).getValue1().get(0).getImageName().get(0).getImage()),datatp1.get(1).getValue1().get(0).getProductName(),datatp1.get(1).getValue1().get(0).getListPrice(),datatp1.get(1).getValue1().get(0).getDescription(),datatp1.get(1).getValue1().get(0).getBusName(),(datatp1.get(1).getValue1().get(0).getImageName() == null || datatp1.get(1).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(1).getValue1().get(0).getImageName().get(0).getImage()), "ds");


                        // This call stores item 0's values in the fields onViewInflated reads,
                        // shows a toast with the name, and registers the second popup.
                        setValuesDialog(holder1.img1,holder1,(datatp1.get(1).getValue1().get(0).getImageName() == null || datatp1.get(1).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(1).getValue1().get(0).getImageName().get(0).getImage()),datatp1.get(1).getValue1().get(0).getProductName(),datatp1.get(1).getValue1().get(0).getListPrice(),datatp1.get(1).getValue1().get(0).getDescription(),datatp1.get(1).getValue1().get(0).getBusName(),(datatp1.get(1).getValue1().get(0).getImageName() == null || datatp1.get(1).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(1).getValue1().get(0).getImageName().get(0).getImage()), "ds");

                        return false;
                      }


                    });
                    // Opens details for item 0 of Type1 entry 1.
                    holder1.img1.setOnClickListener(new View.OnClickListener()
                    {
                      public void onClick(View v)
                      {
                        gotoPrDetailse(datatp1.get(1).getValue1().get(0).getId());

                      }
                    });

                  } catch (Exception e)
                  {
                  }
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  // Slot 2's image is item 1's first image; the long-press and click setup below
                  // runs on every pass regardless of this test.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img2);
                }

                // Slot 2 in row 1 previews item 1 on long press rather than on touch.
                holder1.img2.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {

                      // An image list that is null or empty throws here, so no dialog opens and
                      // longpressed stays as it was.
                      setSHowImage(holder1, datatp1.get(1).getValue1().get(1).getImageName().get(0).getImage(),

                          datatp1.get(1).getValue1().get(1).getProductName(),
                          datatp1.get(1).getValue1().get(1).getListPrice(),
                          datatp1.get(1).getValue1().get(1).getDescription(),
                          datatp1.get(1).getValue1().get(1).getBusName(),
                          datatp1.get(1).getValue1().get(1).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });


                // Opens details for item 1 of Type1 entry 1.
                holder1.img2.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(1).getValue1().get(1).getId());

                  }
                });


              } catch (Exception e)
              {
              }
              // for set image to ImageView

              try
              {
                if (j1 == 2)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img3);

                }

                // Slot 3 long press: toast first, then the dialog for item 2 of entry 1.
                holder1.img3.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      // The toast reads the size of Type1 entry 1, the entry this row is bound to.
                      Toast.makeText(mContext, datatp1.get(1).getValue1().size() + "ok", Toast.LENGTH_SHORT).show();

                      setSHowImage(holder1, datatp1.get(1).getValue1().get(2).getImageName().get(0).getImage(),

                          datatp1.get(1).getValue1().get(2).getProductName(),
                          datatp1.get(1).getValue1().get(2).getListPrice(),
                          datatp1.get(1).getValue1().get(2).getDescription(),
                          datatp1.get(1).getValue1().get(2).getBusName(),
                          datatp1.get(1).getValue1().get(2).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });


                holder1.img3.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(1).getValue1().get(2).getId());

                  }
                });
              } catch (Exception e)
              {
              }
              // for set image to ImageView

              try
              {
                if (j1 == 3)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img4);
                }

                // Slot 4 long press previews item 3 of Type1 entry 1.
                holder1.img4.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp1.get(1).getValue1().get(3).getImageName().get(0).getImage(),

                          datatp1.get(1).getValue1().get(3).getProductName(),
                          datatp1.get(1).getValue1().get(3).getListPrice(),
                          datatp1.get(1).getValue1().get(3).getDescription(),
                          datatp1.get(1).getValue1().get(3).getBusName(),
                          datatp1.get(1).getValue1().get(3).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                holder1.img4.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(1).getValue1().get(3).getId());

                  }
                });
              } catch (Exception e)
              {
              }
              // Next pass, next slot.
              j1++;
            }

          } catch (Exception e)
          {
            try
            {
              e.printStackTrace();
            } catch (Exception ex)
            {
              ex.printStackTrace();
            }
          }

          try
          {
            // Row 1's nested list comes from Type3 entry 1.
            setHorizontal(position, holder1);
          } catch (Exception e)
          {
          }

          try
          {
            // Row 1's offers come from Type4 entry 1.
            setTopHorizontal(position, holder1);
          } catch (Exception e)
          {
          }

          try
          {
            // Row 1's banner is Type2 entry 1; as in row 0, only its first item's first image is
            // shown.
            final BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(activity, itemList.getType2().get(position).getValue2());
            Picasso.with(mContext).load(Retrofit_Helper.image_url_banner + itemList.getType2().get(position).getValue2().get(0).getImageName().get(0).getImage()).into(holder1.landing_viewpager);
          } catch (Exception e)
          {
          }

          /*---------------------------------------------------------------------
             **********Inside 4X2 Horizontal scroll view On Bind Type 3*********
             ---------------------------------------------------------------------*/

          try
          {
            int j3 = 0;

            // Row 1's i4x2 slots come from Type3 entry 1, mapped by j3 exactly as row 0 maps i3.
            for (Value3 line3 : datatp3.get(1).getValue3())
            {

              // for set Category Name
              try
              {
                // title2 takes entry 1's title on every pass.
                holder1.title2.setText(datatp3.get(1).getTitle());
              } catch (Exception e)
              {
              }
              // for set Product Name

              try
              {
                if (j3 == 0)
                {
                  holder1.i4x2titl1.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  holder1.i4x2titl2.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {
                  holder1.i4x2titl3.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  holder1.i4x2titl4.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              //for set Percentage

              try
              {
                // Percent labels for the Type3 slots of row 1.
                if (j3 == 0)
                {
                  holder1.i4x2text1.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  holder1.i4x2text2.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {
                  holder1.i4x2text3.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  holder1.i4x2text4.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }


              //for set Image to ImageView
              try
              {
                if (j3 == 0)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img1);
                }

                // Slot 1's touch handler is registered outside the pass-0 test, so every pass
                // registers it again pointing at item 0 of entry 1.
                holder1.i4x2img1.setOnTouchListener(new View.OnTouchListener()
                {

                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {

                    // First of two popups built per touch event; the second comes from
                    // setValuesDialog.
                    registerPopup(holder1.i4x2img1, holder1,(datatp3.get(1).getValue3().get(0).getImageName() == null || datatp3.get(1).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(1).getValue3().get(0).getImageName().get(0).getImage()),datatp3.get(1).getValue3().get(0).getProductName(),datatp3.get(1).getValue3().get(0).getListPrice(),datatp3.get(1).getValue3().get(0).getDescription(),datatp3.get(1).getValue3().get(0).getBusName(),(datatp3.get(1).getValue3().get(0).getImageName() == null || datatp3.get(1).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(1).getValue3().get(0).getImageName().get(0).getImage()), "ds");




                    setValuesDialog(holder1.i4x2img1,holder1,(datatp3.get(1).getValue3().get(0).getImageName() == null || datatp3.get(1).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(1).getValue3().get(0).getImageName().get(0).getImage()),datatp3.get(1).getValue3().get(0).getProductName(),datatp3.get(1).getValue3().get(0).getListPrice(),datatp3.get(1).getValue3().get(0).getDescription(),datatp3.get(1).getValue3().get(0).getBusName(),(datatp3.get(1).getValue3().get(0).getImageName() == null || datatp3.get(1).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(1).getValue3().get(0).getImageName().get(0).getImage()), "ds");
                    return false;
                  }


                });
                // Opens details for item 0 of Type3 entry 1.
                holder1.i4x2img1.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(1).getValue3().get(0).getId());

                  }
                });

              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  // Image index 0: the second item needs at least one image before its long-press
                  // and click handlers are set.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img2);
                }

                // Long press on slot 2 previews item 1 of Type3 entry 1.
                holder1.i4x2img2.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {

                    try
                    {

                      setSHowImage(holder1, datatp3.get(1).getValue3().get(1).getImageName().get(0).getImage(),

                          datatp3.get(1).getValue3().get(1).getProductName(),
                          datatp3.get(1).getValue3().get(1).getListPrice(),
                          datatp3.get(1).getValue3().get(1).getDescription(),
                          datatp3.get(1).getValue3().get(1).getBusName(),
                          datatp3.get(1).getValue3().get(1).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });


                holder1.i4x2img2.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(1).getValue3().get(1).getId());

                  }
                });
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {
                  // Image index 0: the third item needs at least one image, or the handlers
                  // below are skipped.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img3);
                }

                // Long press on slot 3 previews item 2 of Type3 entry 1.
                holder1.i4x2img3.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp3.get(1).getValue3().get(2).getImageName().get(0).getImage(),

                          datatp3.get(1).getValue3().get(2).getProductName(),
                          datatp3.get(1).getValue3().get(2).getListPrice(),
                          datatp3.get(1).getValue3().get(2).getDescription(),
                          datatp3.get(1).getValue3().get(2).getBusName(),
                          datatp3.get(1).getValue3().get(2).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });

                holder1.i4x2img3.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(1).getValue3().get(2).getId());

                  }
                });
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  // Image index 0: the fourth item needs at least one image, or the handlers
                  // below are skipped.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img4);
                }

                // Long press on slot 4 previews item 3 of Type3 entry 1.
                holder1.i4x2img4.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {

                      setSHowImage(holder1, datatp3.get(1).getValue3().get(3).getImageName().get(0).getImage(),

                          datatp3.get(1).getValue3().get(3).getProductName(),
                          datatp3.get(1).getValue3().get(3).getListPrice(),
                          datatp3.get(1).getValue3().get(3).getDescription(),
                          datatp3.get(1).getValue3().get(3).getBusName(),
                          datatp3.get(1).getValue3().get(3).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });


                holder1.i4x2img4.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(1).getValue3().get(3).getId());

                  }
                });
              } catch (Exception e)
              {
              }
              // Advances to the next i4x2 slot.
              j3++;
            }

          } catch (Exception e)
          {
          }

          try
          {
            // False for row 1, so cat_lay is hidden.
            if (position == 4)
            {
              setCat(position, holder1);
            }else{
              holder1.cat_lay.setVisibility(View.GONE);}
          } catch (Exception e)
          {
          }

        }
                 /*---------------------------------------------------------------------
                   ***************HORIZONTAL 4X1 TYPE 1 VIEW(3RD ROW)******************
                   ---------------------------------------------------------------------*/
        else if (position == 2)
        {

          // Row 2: Type1 entry 2. Slot 1 uses a touch popup with listeners outside the pass test,
          // as in rows 0, 3 and 4; slots 2 to 4 use long-press dialogs.
          try
          {
            int j1 = 0;

            // Needs at least three Type1 entries; otherwise the catch skips the product slots of
            // this row.
            for (Value1 line1 : datatp1.get(2).getValue1())
            {
              // for set Category Name

              try
              {

                // Entry 2's title, rewritten on each pass.
                holder1.title1.setText(datatp1.get(2).getTitle());

                // Same viewall1 target logic as the other rows, reading entry 2 when tapped.
                holder1.viewall1.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    ProductsActivity.isforSpecial = true;
                    // Reads the category of the first product of Type1 entry 2. With no
                    // products, the throw happens inside onClick, where nothing catches it.
                    OnlineShopFragment.cat_id = itemList.getType1().get(position).getValue1().get(0).getCatId();
                    Intent intent = new Intent(mContext, ProductsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                  }
                });
              } catch (Exception e)
              {
              }
              //For set ProductsName
              try
              {
                if (j1 == 0)
                {
                  holder1.mainhead1.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.mainhead2.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.mainhead3.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.mainhead4.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              // For set Description
              try
              {
                if (j1 == 0)
                {
                  holder1.subhead1.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.subhead2.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.subhead3.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.subhead4.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              //For set Number Percentage

              try
              {
                // Discount for slot 1 of row 2.
                if (j1 == 0)
                {
                  holder1.off1.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.off2.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.off3.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.off4.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }
              //for set Seller Name
              try
              {
                if (j1 == 0)
                {
                  holder1.shop1.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }
              try
              {
                if (j1 == 1)
                {
                  holder1.shop2.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }
              try
              {
                if (j1 == 2)
                {
                  holder1.shop3.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }
              try
              {
                if (j1 == 3)
                {
                  holder1.shop4.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }
              // for set image to ImageView

              try
              {
                if (j1 == 0)
                {
                  // After this test the slot 1 listeners are set on every pass, so a failed image
                  // on pass 0 is made up for by pass 1 when the list has a second item.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img1);
                }

                //For setOnItemClickListener
                holder1.img1.setOnTouchListener(new View.OnTouchListener()
                {

                  // Each touch event on img1 builds two popups for item 0 of Type1 entry 2 and
                  // stores its values; false keeps the click path open.
                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                    // registerPopup reads only img1 from these arguments.
                    registerPopup(holder1.img1, holder1,(datatp1.get(2).getValue1().get(0).getImageName() == null || datatp1.get(2).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(2).getValue1().get(0).getImageName().get(0).getImage()),datatp1.get(2).getValue1().get(0).getProductName(),datatp1.get(2).getValue1().get(0).getListPrice(),datatp1.get(2).getValue1().get(0).getDescription(),datatp1.get(2).getValue1().get(0).getBusName(),(datatp1.get(2).getValue1().get(0).getImageName() == null || datatp1.get(2).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(2).getValue1().get(0).getImageName().get(0).getImage()), "ds");

                    setValuesDialog(holder1.img1,holder1,(datatp1.get(2).getValue1().get(0).getImageName() == null || datatp1.get(2).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(2).getValue1().get(0).getImageName().get(0).getImage()),datatp1.get(2).getValue1().get(0).getProductName(),datatp1.get(2).getValue1().get(0).getListPrice(),datatp1.get(2).getValue1().get(0).getDescription(),datatp1.get(2).getValue1().get(0).getBusName(),(datatp1.get(2).getValue1().get(0).getImageName() == null || datatp1.get(2).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(2).getValue1().get(0).getImageName().get(0).getImage()), "ds");

                    return false;
                  }


                });
                // Opens details for item 0 of Type1 entry 2.
                holder1.img1.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(2).getValue1().get(0).getId());

                  }
                });
              } catch (Exception e)
              {
              }
              //*************************For Second Image*********

              try
              {
                if (j1 == 1)
                {
                  // Slot 2's image is item 1's first image.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img2);

                }

                // Slot 2 long press previews item 1 of entry 2 in the Dialog.
                holder1.img2.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {

                      // Item 1's first image name is used as both the product and the seller
                      // image.
                      setSHowImage(holder1, datatp1.get(2).getValue1().get(1).getImageName().get(0).getImage(),

                          datatp1.get(2).getValue1().get(1).getProductName(),
                          datatp1.get(2).getValue1().get(1).getListPrice(),
                          datatp1.get(2).getValue1().get(1).getDescription(),
                          datatp1.get(2).getValue1().get(1).getBusName(),
                          datatp1.get(2).getValue1().get(1).getImageName().get(0).getImage(), "ds");

                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                holder1.img2.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(2).getValue1().get(1).getId());

                  }
                });

              } catch (Exception e)
              {
              }
              //*************************For Third Image*********

              try
              {
                if (j1 == 2)
                {
                  // In this row slot 3 loads image index 0, so the third item needs at least one
                  // image. With none, get(0) throws and the handlers below are not registered.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img3);

                }

                // Slot 3's long press consumes the event even when the preview fails, so its click
                // never fires from the same press.
                holder1.img3.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {

                      // The preview reads image index 0 of the third product, as the thumbnail
                      // above does.
                      setSHowImage(holder1, datatp1.get(2).getValue1().get(2).getImageName().get(0).getImage(),

                          datatp1.get(2).getValue1().get(2).getProductName(),
                          datatp1.get(2).getValue1().get(2).getListPrice(),
                          datatp1.get(2).getValue1().get(2).getDescription(),
                          datatp1.get(2).getValue1().get(2).getBusName(),
                          datatp1.get(2).getValue1().get(2).getImageName().get(0).getImage(), "ds");


                      longpressed = true;


                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                holder1.img3.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(2).getValue1().get(2).getId());

                  }
                });


              } catch (Exception e)
              {
              }
              try
              {
                if (j1 == 3)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img4);

                }

                // Slot 4's long press previews item 3 of entry 2.
                holder1.img4.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {

                      setSHowImage(holder1, datatp1.get(2).getValue1().get(3).getImageName().get(0).getImage(),

                          datatp1.get(2).getValue1().get(3).getProductName(),
                          datatp1.get(2).getValue1().get(3).getListPrice(),
                          datatp1.get(2).getValue1().get(3).getDescription(),
                          datatp1.get(2).getValue1().get(3).getBusName(),
                          datatp1.get(2).getValue1().get(3).getImageName().get(0).getImage(), "ds");

                      longpressed = true;


                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                holder1.img4.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(2).getValue1().get(3).getId());

                  }
                });
              } catch (Exception e)
              {
              }
              // Next slot.
              j1++;
            }

          } catch (Exception e)
          {
            try
            {
              e.printStackTrace();
            } catch (Exception ex)
            {
              ex.printStackTrace();
            }
          }
          try
          {
            // Type3 entry 2 drives row 2's nested list.
            setHorizontal(position, holder1);
          } catch (Exception e)
          {
          }

          try
          {
            setTopHorizontal(position, holder1);
          } catch (Exception e)
          {
          }

          try
          {

            // Row 2's banner is the first image of the first item of Type2 entry 2.
            final BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(activity, itemList.getType2().get(position).getValue2());
            Picasso.with(mContext).load(Retrofit_Helper.image_url_banner + itemList.getType2().get(position).getValue2().get(0).getImageName().get(0).getImage()).into(holder1.landing_viewpager);


          } catch (Exception e)
          {
          }

          /*---------------------------------------------------------------------
                         **********Inside 4X2 Horizontal scroll view On Bind Type 3*********
                         ---------------------------------------------------------------------*/
          try
          {
            int j3 = 0;

            // Row 2's i4x2 slots come from Type3 entry 2; a list of two items fills the text and
            // images of slots 1 and 2 and leaves those of slots 3 and 4 as they were.
            for (Value3 line3 : datatp3.get(2).getValue3())
            {
              // for set Category Name
              try
              {
                holder1.title2.setText(datatp3.get(2).getTitle());
              } catch (Exception e)
              {
              }
              // for set Product Name
              try
              {
                if (j3 == 0)
                {
                  holder1.i4x2titl1.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  holder1.i4x2titl2.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {
                  holder1.i4x2titl3.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  holder1.i4x2titl4.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              //for set Percentage

              try
              {
                if (j3 == 0)
                {
                  holder1.i4x2text1.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  holder1.i4x2text2.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {
                  holder1.i4x2text3.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  holder1.i4x2text4.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }


              //for set Image to ImageView

              try
              {
                if (j3 == 0)
                {
                  // Loads slot 1's image; the listeners after this if are then registered on every
                  // pass.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img1);
                }

                //For setOnItemClickListener
                holder1.i4x2img1.setOnTouchListener(new View.OnTouchListener()
                {

                  // Two popups per touch event on slot 1, both for item 0 of Type3 entry 2.
                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                    // Only the image view matters to registerPopup; the values shown later come
                    // from setValuesDialog below.
                    registerPopup(holder1.i4x2img1, holder1,(datatp3.get(2).getValue3().get(0).getImageName() == null || datatp3.get(2).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(2).getValue3().get(0).getImageName().get(0).getImage()),datatp3.get(2).getValue3().get(0).getProductName(),datatp3.get(2).getValue3().get(0).getListPrice(),datatp3.get(2).getValue3().get(0).getDescription(),datatp3.get(2).getValue3().get(0).getBusName(),(datatp3.get(2).getValue3().get(0).getImageName() == null || datatp3.get(2).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(2).getValue3().get(0).getImageName().get(0).getImage()), "ds");

                    setValuesDialog(holder1.i4x2img1,holder1,(datatp3.get(2).getValue3().get(0).getImageName() == null || datatp3.get(2).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(2).getValue3().get(0).getImageName().get(0).getImage()),datatp3.get(2).getValue3().get(0).getProductName(),datatp3.get(2).getValue3().get(0).getListPrice(),datatp3.get(2).getValue3().get(0).getDescription(),datatp3.get(2).getValue3().get(0).getBusName(),(datatp3.get(2).getValue3().get(0).getImageName() == null || datatp3.get(2).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(2).getValue3().get(0).getImageName().get(0).getImage()), "ds");

                    return false;
                  }


                });
                holder1.i4x2img1.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(2).getValue3().get(0).getId());

                  }
                });
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  // Image index 0 here: the second item needs one image before its handlers are
                  // registered.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img2);
                }

                // Long press previews item 1 of Type3 entry 2.
                holder1.i4x2img2.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp3.get(2).getValue3().get(1).getImageName().get(0).getImage(),

                          datatp3.get(2).getValue3().get(1).getProductName(),
                          datatp3.get(2).getValue3().get(1).getListPrice(),
                          datatp3.get(2).getValue3().get(1).getDescription(),
                          datatp3.get(2).getValue3().get(1).getBusName(),
                          datatp3.get(2).getValue3().get(1).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                holder1.i4x2img2.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(2).getValue3().get(1).getId());

                  }
                });
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {

                  // Image index 0 here: the third item needs one image before its handlers are
                  // registered.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img3);

                }

                // Long press previews item 2 of Type3 entry 2.
                holder1.i4x2img3.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp3.get(2).getValue3().get(2).getImageName().get(0).getImage(),

                          datatp3.get(2).getValue3().get(2).getProductName(),
                          datatp3.get(2).getValue3().get(2).getListPrice(),
                          datatp3.get(2).getValue3().get(2).getDescription(),
                          datatp3.get(2).getValue3().get(2).getBusName(),
                          datatp3.get(2).getValue3().get(2).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                holder1.i4x2img3.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(2).getValue3().get(2).getId());

                  }
                });
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  // Image index 0 here: the fourth item needs one image before its handlers are
                  // registered.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img4);
                }

                // Long press previews item 3 of Type3 entry 2.
                holder1.i4x2img4.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp3.get(2).getValue3().get(3).getImageName().get(0).getImage(),

                          datatp3.get(2).getValue3().get(3).getProductName(),
                          datatp3.get(2).getValue3().get(3).getListPrice(),
                          datatp3.get(2).getValue3().get(3).getDescription(),
                          datatp3.get(2).getValue3().get(3).getBusName(),
                          datatp3.get(2).getValue3().get(3).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });


                holder1.i4x2img4.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(2).getValue3().get(3).getId());

                  }
                });
              } catch (Exception e)
              {
              }
              // Next i4x2 slot.
              j3++;
            }

          } catch (Exception e)
          {
          }

          try
          {
            // False for row 2; the grid stays hidden.
            if (position == 4)
            {
              setCat(position, holder1);
            }else{
              holder1.cat_lay.setVisibility(View.GONE);}
          } catch (Exception e)
          {
          }


        }
                  /*---------------------------------------------------------------------
                       ***************HORIZONTAL 4X1 TYPE 1 VIEW(4TH ROW )******************
                       ---------------------------------------------------------------------*/
        else if (position == 3)
        {

          try
          {
            // Row 3: Type1 entry 3, with the same slot scheme as row 2.
            int j1 = 0;
            // Throws into the catch when Type1 has fewer than four entries.
            for (Value1 line1 : datatp1.get(3).getValue1())
            {
              // for set Category Name

              try
              {
                holder1.title1.setText(datatp1.get(3).getTitle());

                // viewall1 for row 3 reads entry 3's first item when tapped.
                holder1.viewall1.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    ProductsActivity.isforSpecial = true;
                    // Reads the category of the first product of Type1 entry 3. A strip with no
                    // products throws here when viewall is tapped.
                    OnlineShopFragment.cat_id = itemList.getType1().get(position).getValue1().get(0).getCatId();
                    Intent intent = new Intent(mContext, ProductsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                  }
                });

              } catch (Exception e)
              {
              }
              // For set Product Name

              try
              {
                if (j1 == 0)
                {
                  holder1.mainhead1.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.mainhead2.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.mainhead3.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.mainhead4.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              // For set Description
              try
              {
                if (j1 == 0)
                {
                  holder1.subhead1.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.subhead2.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.subhead3.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.subhead4.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              //For set Number Percentage

              try
              {
                // Discount label for slot 1 of row 3.
                if (j1 == 0)
                {
                  holder1.off1.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.off2.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.off3.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.off4.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              //for set Seller Name
              try
              {
                if (j1 == 0)
                {
                  holder1.shop1.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.shop2.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.shop3.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.shop4.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }
              // for set image to ImageView

              try
              {
                if (j1 == 0)
                {
                  // Pass-0 image load for slot 1; the listener setup that follows runs on every
                  // pass.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img1);
                }

                //For setOnItemClickListener
                holder1.img1.setOnTouchListener(new View.OnTouchListener()
                {

                  // On touch: two popups and a toast for item 0 of Type1 entry 3, then false so
                  // the click fires.
                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {


                    Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    // registerPopup uses img1 only.
                    registerPopup(holder1.img1, holder1,(datatp1.get(3).getValue1().get(0).getImageName() == null || datatp1.get(3).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(3).getValue1().get(0).getImageName().get(0).getImage()),datatp1.get(3).getValue1().get(0).getProductName(),datatp1.get(3).getValue1().get(0).getListPrice(),datatp1.get(3).getValue1().get(0).getDescription(),datatp1.get(3).getValue1().get(0).getBusName(),(datatp1.get(3).getValue1().get(0).getImageName() == null || datatp1.get(3).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(3).getValue1().get(0).getImageName().get(0).getImage()), "ds");

                    setValuesDialog(holder1.img1,holder1,(datatp1.get(3).getValue1().get(0).getImageName() == null || datatp1.get(3).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(3).getValue1().get(0).getImageName().get(0).getImage()),datatp1.get(3).getValue1().get(0).getProductName(),datatp1.get(3).getValue1().get(0).getListPrice(),datatp1.get(3).getValue1().get(0).getDescription(),datatp1.get(3).getValue1().get(0).getBusName(),(datatp1.get(3).getValue1().get(0).getImageName() == null || datatp1.get(3).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(3).getValue1().get(0).getImageName().get(0).getImage()), "ds");

                    return false;
                  }


                });
                holder1.img1.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(3).getValue1().get(0).getId());

                  }
                });

              } catch (Exception e)
              {
              }


              try
              {
                if (j1 == 1)
                {
                  // Slot 2's image is item 1's first image.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img2);
                }

                // Long press previews item 1 of Type1 entry 3.
                holder1.img2.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp1.get(3).getValue1().get(1).getImageName().get(0).getImage(),

                          datatp1.get(3).getValue1().get(1).getProductName(),
                          datatp1.get(3).getValue1().get(1).getListPrice(),
                          datatp1.get(3).getValue1().get(1).getDescription(),
                          datatp1.get(3).getValue1().get(1).getBusName(),
                          datatp1.get(3).getValue1().get(1).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });


                holder1.img2.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(3).getValue1().get(1).getId());

                  }
                });
              } catch (Exception e)
              {
              }
              // for set image to ImageView

              try
              {
                if (j1 == 2)
                {
                  // Slot 3's image is item 2's first image.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img3);
                }

                // Long press previews item 2 of Type1 entry 3.
                holder1.img3.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp1.get(3).getValue1().get(2).getImageName().get(0).getImage(),

                          datatp1.get(3).getValue1().get(2).getProductName(),
                          datatp1.get(3).getValue1().get(2).getListPrice(),
                          datatp1.get(3).getValue1().get(2).getDescription(),
                          datatp1.get(3).getValue1().get(2).getBusName(),
                          datatp1.get(3).getValue1().get(2).getImageName().get(0).getImage(), "ds");

                      longpressed = true;


                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                holder1.img3.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(3).getValue1().get(2).getId());

                  }
                });
              } catch (Exception e)
              {
              }

              try
              {

                if (j1 == 3)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img4);
                }

                // Long press previews item 3 of Type1 entry 3.
                holder1.img4.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp1.get(3).getValue1().get(3).getImageName().get(0).getImage(),

                          datatp1.get(3).getValue1().get(3).getProductName(),
                          datatp1.get(3).getValue1().get(3).getListPrice(),
                          datatp1.get(3).getValue1().get(3).getDescription(),
                          datatp1.get(3).getValue1().get(3).getBusName(),
                          datatp1.get(3).getValue1().get(3).getImageName().get(0).getImage(), "ds");

                      longpressed = true;


                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                holder1.img4.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(3).getValue1().get(3).getId());
                  }
                });
              } catch (Exception e)
              {
              }
              // Next slot.
              j1++;
            }

          } catch (Exception e)
          {
            try
            {
              e.printStackTrace();
            } catch (Exception ex)
            {
              ex.printStackTrace();
            }
          }

          try
          {
            // Nested list for row 3 from Type3 entry 3.
            setHorizontal(position, holder1);
          } catch (Exception e)
          {
          }

          try
          {
            setTopHorizontal(position, holder1);
          } catch (Exception e)
          {
          }

          try
          {

            // Row 3's banner from Type2 entry 3.
            final BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(activity, itemList.getType2().get(position).getValue2());
            Picasso.with(mContext).load(Retrofit_Helper.image_url_banner + itemList.getType2().get(position).getValue2().get(0).getImageName().get(0).getImage()).into(holder1.landing_viewpager);


          } catch (Exception e)
          {
          }
          /*---------------------------------------------------------------------
                             **********Inside 4X2 Horizontal scroll view On Bind Type 3*********
                             ---------------------------------------------------------------------*/
          try
          {
            int j3 = 0;
            // Row 3's i4x2 slots from Type3 entry 3.
            for (Value3 line3 : datatp3.get(3).getValue3())
            {


              // for set Category Name
              try
              {
                holder1.title2.setText(datatp3.get(3).getTitle());
              } catch (Exception e)
              {
              }
              // for set Product Name

              try
              {
                if (j3 == 0)
                {
                  holder1.i4x2titl1.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  holder1.i4x2titl2.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {
                  holder1.i4x2titl3.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  holder1.i4x2titl4.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              //for set Percentage

              try
              {
                if (j3 == 0)
                {
                  holder1.i4x2text1.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  holder1.i4x2text2.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {
                  holder1.i4x2text3.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  holder1.i4x2text4.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              //for set Image to ImageView
              try
              {
                if (j3 == 0)
                {
                  // Pass-0 image for i4x2 slot 1 of row 3.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img1);
                }

                //For setOnItemClickListener
                holder1.i4x2img1.setOnTouchListener(new View.OnTouchListener()
                {

                  // Touch builds two popups for item 0 of Type3 entry 3.
                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                    // First of the two registrations; only the image view is read.
                    registerPopup(holder1.i4x2img1, holder1,(datatp3.get(3).getValue3().get(0).getImageName() == null || datatp3.get(3).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(3).getValue3().get(0).getImageName().get(0).getImage()),datatp3.get(3).getValue3().get(0).getProductName(),datatp3.get(3).getValue3().get(0).getListPrice(),datatp3.get(3).getValue3().get(0).getDescription(),datatp3.get(3).getValue3().get(0).getBusName(),(datatp3.get(3).getValue3().get(0).getImageName() == null || datatp3.get(3).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(3).getValue3().get(0).getImageName().get(0).getImage()), "ds");

                    setValuesDialog(holder1.i4x2img1,holder1,(datatp3.get(3).getValue3().get(0).getImageName() == null || datatp3.get(3).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(3).getValue3().get(0).getImageName().get(0).getImage()),datatp3.get(3).getValue3().get(0).getProductName(),datatp3.get(3).getValue3().get(0).getListPrice(),datatp3.get(3).getValue3().get(0).getDescription(),datatp3.get(3).getValue3().get(0).getBusName(),(datatp3.get(3).getValue3().get(0).getImageName() == null || datatp3.get(3).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(3).getValue3().get(0).getImageName().get(0).getImage()), "ds");

                    return false;
                  }


                });

                holder1.i4x2img1.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(3).getValue3().get(0).getId());

                  }
                });

              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  // Image index 0: the second item needs at least one image, or its handlers are
                  // not set.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img2);
                }

                // Long press previews item 1 of Type3 entry 3.
                holder1.i4x2img2.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp3.get(3).getValue3().get(1).getImageName().get(0).getImage(),

                          datatp3.get(3).getValue3().get(1).getProductName(),
                          datatp3.get(3).getValue3().get(1).getListPrice(),
                          datatp3.get(3).getValue3().get(1).getDescription(),
                          datatp3.get(3).getValue3().get(1).getBusName(),
                          datatp3.get(3).getValue3().get(1).getImageName().get(0).getImage(), "ds");
                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });


                holder1.i4x2img2.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(3).getValue3().get(1).getId());

                  }
                });
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {
                  // Image index 0: the third item needs at least one image, or its handlers are
                  // not set.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img3);
                }

                // Long press previews item 2 of Type3 entry 3.
                holder1.i4x2img3.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp3.get(3).getValue3().get(2).getImageName().get(0).getImage(),

                          datatp3.get(3).getValue3().get(2).getProductName(),
                          datatp3.get(3).getValue3().get(2).getListPrice(),
                          datatp3.get(3).getValue3().get(2).getDescription(),
                          datatp3.get(3).getValue3().get(2).getBusName(),
                          datatp3.get(3).getValue3().get(2).getImageName().get(0).getImage(), "ds");

                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });


                holder1.i4x2img3.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(3).getValue3().get(2).getId());

                  }
                });
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  // Image index 0: the fourth item needs at least one image, or its handlers are
                  // not set.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img4);
                }

                // Long press previews item 3 of Type3 entry 3.
                holder1.i4x2img4.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp3.get(3).getValue3().get(3).getImageName().get(0).getImage(),

                          datatp3.get(3).getValue3().get(3).getProductName(),
                          datatp3.get(3).getValue3().get(3).getListPrice(),
                          datatp3.get(3).getValue3().get(3).getDescription(),
                          datatp3.get(3).getValue3().get(3).getBusName(),
                          datatp3.get(3).getValue3().get(3).getImageName().get(0).getImage(), "ds");

                      longpressed = true;

                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });


                holder1.i4x2img4.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(3).getValue3().get(3).getId());

                  }
                });
              } catch (Exception e)
              {
              }
              // Next i4x2 slot.
              j3++;
            }

          } catch (Exception e)
          {
          }

          try
          {
            // False for row 3, so cat_lay is hidden.
            if (position == 4)
            {
              setCat(position, holder1);
            }else{
              holder1.cat_lay.setVisibility(View.GONE);}
          } catch (Exception e)
          {
          }

        }
        else if (position == 4)
        {

          /*---------------------------------------------------------------------
            ***************HORIZONTAL 4X1 TYPE 1 VIEW(5TH ROW )******************
            ---------------------------------------------------------------------*/

          try
          {
            // Row 4: Type1 entry 4. Slots 1 and 2 both preview through touch popups, and slots 3
            // and 4 through the long-press Dialog.
            int j1 = 0;
            // getItemCount reports five rows for any non-null payload, so this needs a fifth Type1
            // entry; otherwise the catch skips the product slots.
            for (Value1 line1 : datatp1.get(4).getValue1())
            {
              // for set Category Name

              try
              {
                // Entry 4's title.
                holder1.title1.setText(datatp1.get(4).getTitle());

                // viewall1 for row 4, with its target read from entry 4 on tap.
                holder1.viewall1.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    ProductsActivity.isforSpecial = true;
                    // Reads the category of the first product of Type1 entry 4. With no products
                    // the throw happens inside onClick.
                    OnlineShopFragment.cat_id = itemList.getType1().get(position).getValue1().get(0).getCatId();
                    Intent intent = new Intent(mContext, ProductsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                  }
                });
              } catch (Exception e)
              {
              }

              //For set ProductsName
              try
              {
                if (j1 == 0)
                {
                  holder1.mainhead1.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.mainhead2.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.mainhead3.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.mainhead4.setText(line1.getProductName());
                }
              } catch (Exception e)
              {
              }

              // For set Description
              try
              {
                if (j1 == 0)
                {
                  holder1.subhead1.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.subhead2.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.subhead3.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.subhead4.setText(line1.getDescription());
                }
              } catch (Exception e)
              {
              }

              //For set Number Percentage
              try
              {
                // Discount for slot 1 of row 4.
                if (j1 == 0)
                {
                  holder1.off1.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.off2.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.off3.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.off4.setText(line1.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              //for set Seller Name
              try
              {
                if (j1 == 0)
                {
                  holder1.shop1.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 1)
                {
                  holder1.shop2.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 2)
                {
                  holder1.shop3.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j1 == 3)
                {
                  holder1.shop4.setText(line1.getBusName());
                }
              } catch (Exception e)
              {
              }
              // for set image to ImageView

              try
              {
                if (j1 == 0)
                {
                  // Slot 1 image for row 4. Its touch and click handlers below read the same
                  // Type1 item whose image is loaded here.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img1);
                }

                //For setOnItemClickListener
                holder1.img1.setOnTouchListener(new View.OnTouchListener()
                {

                  // Touch stores item 0 of entry 4 and registers two popups; returning false lets
                  // taps open details.
                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    // Both calls need a fifth Type1 entry. Without it, get(4) throws out of
                    // onTouch, which has no catch.
                    registerPopup(holder1.img1, holder1,(datatp1.get(4).getValue1().get(0).getImageName() == null || datatp1.get(4).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(4).getValue1().get(0).getImageName().get(0).getImage()),datatp1.get(4).getValue1().get(0).getProductName(),datatp1.get(4).getValue1().get(0).getListPrice(),datatp1.get(4).getValue1().get(0).getDescription(),datatp1.get(4).getValue1().get(0).getBusName(),(datatp1.get(4).getValue1().get(0).getImageName() == null || datatp1.get(4).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(4).getValue1().get(0).getImageName().get(0).getImage()), "ds");
                    setValuesDialog(holder1.img1,holder1,(datatp1.get(4).getValue1().get(0).getImageName() == null || datatp1.get(4).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(4).getValue1().get(0).getImageName().get(0).getImage()),datatp1.get(4).getValue1().get(0).getProductName(),datatp1.get(4).getValue1().get(0).getListPrice(),datatp1.get(4).getValue1().get(0).getDescription(),datatp1.get(4).getValue1().get(0).getBusName(),(datatp1.get(4).getValue1().get(0).getImageName() == null || datatp1.get(4).getValue1().get(0).getImageName().isEmpty() ? "" : datatp1.get(4).getValue1().get(0).getImageName().get(0).getImage()), "ds");

                    return false;
                  }


                });

                // Opens details for item 0 of Type1 entry 4.
                holder1.img1.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(4).getValue1().get(0).getId());

                  }
                });

              } catch (Exception e)
              {
              }
              try
              {
                // Like row 0 and unlike rows 1 to 3, slot 2 here previews through a touch popup
                // rather than a long-press dialog.
                if (j1 == 1)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img2);
                }

                //For setOnItemClickListener
                holder1.img2.setOnTouchListener(new View.OnTouchListener()
                {

                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                    // Uses the second product of Type1 entry 4 on every touch event. The false
                    // return lets the click at 3242 through.
                    registerPopup(holder1.img2, holder1,(datatp1.get(4).getValue1().get(1).getImageName() == null || datatp1.get(4).getValue1().get(1).getImageName().isEmpty() ? "" : datatp1.get(4).getValue1().get(1).getImageName().get(0).getImage()),datatp1.get(4).getValue1().get(1).getProductName(),datatp1.get(4).getValue1().get(1).getListPrice(),datatp1.get(4).getValue1().get(1).getDescription(),datatp1.get(4).getValue1().get(1).getBusName(),(datatp1.get(4).getValue1().get(1).getImageName() == null || datatp1.get(4).getValue1().get(1).getImageName().isEmpty() ? "" : datatp1.get(4).getValue1().get(1).getImageName().get(0).getImage()), "ds");

                    // Second popup registration, plus the stored values and toast for item 1 of
                    // entry 4.
                    setValuesDialog(holder1.img2,holder1,(datatp1.get(4).getValue1().get(1).getImageName() == null || datatp1.get(4).getValue1().get(1).getImageName().isEmpty() ? "" : datatp1.get(4).getValue1().get(1).getImageName().get(0).getImage()),datatp1.get(4).getValue1().get(1).getProductName(),datatp1.get(4).getValue1().get(1).getListPrice(),datatp1.get(4).getValue1().get(1).getDescription(),datatp1.get(4).getValue1().get(1).getBusName(),(datatp1.get(4).getValue1().get(1).getImageName() == null || datatp1.get(4).getValue1().get(1).getImageName().isEmpty() ? "" : datatp1.get(4).getValue1().get(1).getImageName().get(0).getImage()), "ds");

                    return false;
                  }


                });
                // Opens details for item 1 of Type1 entry 4.
                holder1.img2.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(4).getValue1().get(1).getId());

                  }
                });

              } catch (Exception e)
              {
              }
              try
              {
                // Pass-2 image for slot 3; the long-press setup after it runs on every pass.
                if (j1 == 2)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img3);
                }

                // Long press previews item 2 of Type1 entry 4.
                holder1.img3.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp1.get(4).getValue1().get(2).getImageName().get(0).getImage(),

                          datatp1.get(4).getValue1().get(2).getProductName(),
                          datatp1.get(4).getValue1().get(2).getListPrice(),
                          datatp1.get(4).getValue1().get(2).getDescription(),
                          datatp1.get(4).getValue1().get(2).getBusName(),
                          datatp1.get(4).getValue1().get(2).getImageName().get(0).getImage(), "ds");

                      longpressed = true;


                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                holder1.img3.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(4).getValue1().get(2).getId());

                  }
                });
              } catch (Exception e)
              {
              }
              // for set image to ImageView

              try
              {
                if (j1 == 3)
                {
                  // Slot 4's image is item 3's first image.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line1.getImageName().get(0).getImage()).into(holder1.img4);
                }

                // Long press previews item 3 of Type1 entry 4.
                holder1.img4.setOnLongClickListener(new View.OnLongClickListener()
                {

                  @Override
                  public boolean onLongClick(View v)
                  {
                    try
                    {
                      setSHowImage(holder1, datatp1.get(4).getValue1().get(3).getImageName().get(0).getImage(),

                          datatp1.get(4).getValue1().get(3).getProductName(),
                          datatp1.get(4).getValue1().get(3).getListPrice(),
                          datatp1.get(4).getValue1().get(3).getDescription(),
                          datatp1.get(4).getValue1().get(3).getBusName(),
                          datatp1.get(4).getValue1().get(3).getImageName().get(0).getImage(), "ds");

                      longpressed = true;


                    } catch (Exception e)
                    {
                      e.printStackTrace();
                    }
                    return true;

                  }

                });
                holder1.img4.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp1.get(4).getValue1().get(3).getId());
                  }
                });
              } catch (Exception e)
              {
              }
              // Next slot.
              j1++;
            }

          } catch (Exception e)
          {
            try
            {
              e.printStackTrace();
            } catch (Exception ex)
            {
              ex.printStackTrace();
            }
          }

          try
          {
            // Nested list for row 4 from Type3 entry 4.
            setHorizontal(position, holder1);
          } catch (Exception e)
          {
          }

          try
          {
            setTopHorizontal(position, holder1);
          } catch (Exception e)
          {
          }

          try
          {

            // Row 4's banner from Type2 entry 4.
            final BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(activity, itemList.getType2().get(position).getValue2());
            Picasso.with(mContext).load(Retrofit_Helper.image_url_banner + itemList.getType2().get(position).getValue2().get(0).getImageName().get(0).getImage()).into(holder1.landing_viewpager);


          } catch (Exception e)
          {
          }


          /*---------------------------------------------------------------------
                             **********Inside 4X2 Horizontal scroll view On Bind Type 3*********
                             ---------------------------------------------------------------------*/

          try
          {
            int j3 = 0;
            // Row 4's i4x2 slots come from Type3 entry 4; here all four slots use touch popups and
            // none use the Dialog.
            for (Value3 line3 : datatp3.get(4).getValue3())
            {


              // for set Category Name
              try
              {
                // Entry 4's title goes into title2.
                holder1.title2.setText(datatp3.get(4).getTitle());
              } catch (Exception e)
              {
              }
              // for set Product Name

              try
              {
                if (j3 == 0)
                {
                  holder1.i4x2titl1.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  holder1.i4x2titl2.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {
                  holder1.i4x2titl3.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  holder1.i4x2titl4.setText(line3.getProductName());
                }
              } catch (Exception e)
              {
              }

              //for set Percentage
              try
              {
                if (j3 == 0)
                {
                  holder1.i4x2text1.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  holder1.i4x2text2.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {
                  holder1.i4x2text3.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  holder1.i4x2text4.setText(line3.getDiscount() + "% OFF");
                }
              } catch (Exception e)
              {
              }


              //for set Image to ImageView
              try
              {
                // Pass-0 image for i4x2 slot 1 of row 4.
                if (j3 == 0)
                {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img1);
                }

                //For setOnItemClickListener
                holder1.i4x2img1.setOnTouchListener(new View.OnTouchListener()
                {

                  // Touch builds two popups for item 0 of Type3 entry 4.
                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                    // Only i4x2img1 is read by registerPopup here.
                    registerPopup(holder1.i4x2img1, holder1,(datatp3.get(4).getValue3().get(0).getImageName() == null || datatp3.get(4).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(0).getImageName().get(0).getImage()),datatp3.get(4).getValue3().get(0).getProductName(),datatp3.get(4).getValue3().get(0).getListPrice(),datatp3.get(4).getValue3().get(0).getDescription(),datatp3.get(4).getValue3().get(0).getBusName(),(datatp3.get(4).getValue3().get(0).getImageName() == null || datatp3.get(4).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(0).getImageName().get(0).getImage()), "ds");

                    setValuesDialog(holder1.i4x2img1,holder1,(datatp3.get(4).getValue3().get(0).getImageName() == null || datatp3.get(4).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(0).getImageName().get(0).getImage()),datatp3.get(4).getValue3().get(0).getProductName(),datatp3.get(4).getValue3().get(0).getListPrice(),datatp3.get(4).getValue3().get(0).getDescription(),datatp3.get(4).getValue3().get(0).getBusName(),(datatp3.get(4).getValue3().get(0).getImageName() == null || datatp3.get(4).getValue3().get(0).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(0).getImageName().get(0).getImage()), "ds");

                    return false;
                  }


                });

                holder1.i4x2img1.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(4).getValue3().get(0).getId());

                  }
                });

              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 1)
                {
                  // Image index 0: the second item needs one image. In this row every i4x2 slot
                  // gets a touch handler rather than a long-press handler.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img2);
                }

                //For setOnItemClickListener
                holder1.i4x2img2.setOnTouchListener(new View.OnTouchListener()
                {

                  // Slot 2 touch handler: values, toast and popups for item 1 of Type3 entry 4.
                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                    // registerPopup reads only i4x2img2; the second popup and the stored values
                    // come from the next call.
                    registerPopup(holder1.i4x2img2, holder1,(datatp3.get(4).getValue3().get(1).getImageName() == null || datatp3.get(4).getValue3().get(1).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(1).getImageName().get(0).getImage()),datatp3.get(4).getValue3().get(1).getProductName(),datatp3.get(4).getValue3().get(1).getListPrice(),datatp3.get(4).getValue3().get(1).getDescription(),datatp3.get(4).getValue3().get(1).getBusName(),(datatp3.get(4).getValue3().get(1).getImageName() == null || datatp3.get(4).getValue3().get(1).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(1).getImageName().get(0).getImage()), "ds");

                    setValuesDialog(holder1.i4x2img2,holder1,(datatp3.get(4).getValue3().get(1).getImageName() == null || datatp3.get(4).getValue3().get(1).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(1).getImageName().get(0).getImage()),datatp3.get(4).getValue3().get(1).getProductName(),datatp3.get(4).getValue3().get(1).getListPrice(),datatp3.get(4).getValue3().get(1).getDescription(),datatp3.get(4).getValue3().get(1).getBusName(),(datatp3.get(4).getValue3().get(1).getImageName() == null || datatp3.get(4).getValue3().get(1).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(1).getImageName().get(0).getImage()), "ds");

                    return false;
                  }


                });

                holder1.i4x2img2.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(4).getValue3().get(1).getId());

                  }
                });

              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 2)
                {
                  // Image index 0: the third item needs one image before its touch and click
                  // handlers are set.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img3);
                }

                //For setOnItemClickListener
                holder1.i4x2img3.setOnTouchListener(new View.OnTouchListener()
                {

                  // Slot 3 touch handler for item 2 of Type3 entry 4.
                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                    registerPopup(holder1.i4x2img3, holder1,(datatp3.get(4).getValue3().get(2).getImageName() == null || datatp3.get(4).getValue3().get(2).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(2).getImageName().get(0).getImage()),datatp3.get(4).getValue3().get(2).getProductName(),datatp3.get(4).getValue3().get(2).getListPrice(),datatp3.get(4).getValue3().get(2).getDescription(),datatp3.get(4).getValue3().get(2).getBusName(),(datatp3.get(4).getValue3().get(2).getImageName() == null || datatp3.get(4).getValue3().get(2).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(2).getImageName().get(0).getImage()), "ds");

                    setValuesDialog(holder1.i4x2img3,holder1,(datatp3.get(4).getValue3().get(2).getImageName() == null || datatp3.get(4).getValue3().get(2).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(2).getImageName().get(0).getImage()),datatp3.get(4).getValue3().get(2).getProductName(),datatp3.get(4).getValue3().get(2).getListPrice(),datatp3.get(4).getValue3().get(2).getDescription(),datatp3.get(4).getValue3().get(2).getBusName(),(datatp3.get(4).getValue3().get(2).getImageName() == null || datatp3.get(4).getValue3().get(2).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(2).getImageName().get(0).getImage()), "ds");

                    return false;
                  }


                });

                holder1.i4x2img3.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(4).getValue3().get(2).getId());

                  }
                });

              } catch (Exception e)
              {
              }

              try
              {
                if (j3 == 3)
                {
                  // Image index 0: the fourth item needs one image before its touch and click
                  // handlers are set.
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + line3.getImageName().get(0).getImage()).into(holder1.i4x2img4);
                }

                //For setOnItemClickListener
                holder1.i4x2img4.setOnTouchListener(new View.OnTouchListener()
                {

                  // Slot 4 touch handler for item 3 of Type3 entry 4; like the others it assumes
                  // that item exists when a touch arrives.
                  @Override
                  public boolean onTouch(View v, MotionEvent event)
                  {
                    Rect rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                    registerPopup(holder1.i4x2img4, holder1,(datatp3.get(4).getValue3().get(3).getImageName() == null || datatp3.get(4).getValue3().get(3).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(3).getImageName().get(0).getImage()),datatp3.get(4).getValue3().get(3).getProductName(),datatp3.get(4).getValue3().get(3).getListPrice(),datatp3.get(4).getValue3().get(3).getDescription(),datatp3.get(4).getValue3().get(3).getBusName(),(datatp3.get(4).getValue3().get(3).getImageName() == null || datatp3.get(4).getValue3().get(3).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(3).getImageName().get(0).getImage()), "ds");

                    setValuesDialog(holder1.i4x2img4,holder1,(datatp3.get(4).getValue3().get(3).getImageName() == null || datatp3.get(4).getValue3().get(3).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(3).getImageName().get(0).getImage()),datatp3.get(4).getValue3().get(3).getProductName(),datatp3.get(4).getValue3().get(3).getListPrice(),datatp3.get(4).getValue3().get(3).getDescription(),datatp3.get(4).getValue3().get(3).getBusName(),(datatp3.get(4).getValue3().get(3).getImageName() == null || datatp3.get(4).getValue3().get(3).getImageName().isEmpty() ? "" : datatp3.get(4).getValue3().get(3).getImageName().get(0).getImage()), "ds");

                    return false;
                  }


                });


                // Opens details for item 3 of Type3 entry 4.
                holder1.i4x2img4.setOnClickListener(new View.OnClickListener()
                {
                  public void onClick(View v)
                  {
                    gotoPrDetailse(datatp3.get(4).getValue3().get(3).getId());

                  }
                });

              } catch (Exception e)
              {
              }
              // Next i4x2 slot.
              j3++;
            }

          } catch (Exception e)
          {
          }

          try
          {
            // Always true in this branch, so row 4 shows the three-column category grid from
            // Type6.
            if (position == 4)
            {
              setCat(position, holder1);
            }else{
              holder1.cat_lay.setVisibility(View.GONE);}
          } catch (Exception e)
          {
          }

        }


        /*---------------------------------------------------------------------
              ***********Finger lifted: close the long-press preview dialog*******
                ---------------------------------------------------------------------*/

        holder1.itemView.setOnTouchListener(new View.OnTouchListener()
        {

          // Row-level listener that closes the long-press Dialog preview.
          @Override
          public boolean onTouch(View v, MotionEvent event)
          {
            // Any action other than ACTION_UP is left unconsumed.
            if (event.getAction() != MotionEvent.ACTION_UP)
            {
              return false;
            }

            // The flag is lowered before dismissing, so a later ACTION_UP without a new long press
            // leaves the current dialog alone.
            if (longpressed)
            {

              longpressed = false;

              // The dialog may never have been created, hence the null check.
              if (mBottomSheetDialog != null)
              {
                mBottomSheetDialog.dismiss();
              }


            }
            // ACTION_UP is consumed whether or not a preview was open.
            return true;
          }

        });

      }
    });

  }

    /**
     * Looks up every view any of the five row layouts can hold. An id absent from the inflated
     * layout leaves its field null, and the bind code only reaches such fields inside try blocks.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * viewall1 opens the Type1 category list and viewall2 the Type4 one; title1 to title3
         * carry the Type1, Type3 and Type4 entry titles.
         */
        public TextView viewall1,
                viewall2,
                title1,
                title2,
                title3;

        /**
         * rc_cat shows the Type6 grid on row 4, and top_rec the Type4 offers on every row.
         */
        public RecyclerView rc_cat,
                top_rec;

        /**
         * Container of the category grid, hidden on rows 0 to 3.
         */
        public LinearLayout cat_lay;
        public TextView i4x2titl1,
                i4x2titl2,
                i4x2titl3,
                i4x2titl4;

        public ImageView   i4x2img1,
                i4x2img2,
                i4x2img3,
                i4x2img4;

        public TextView i4x2text1,
                i4x2text2,
                i4x2text3,
                i4x2text4;

        public RecyclerView
                rc_trendings_hor;
        public ImageView landing_viewpager;
        public TextView mainhead1, mainhead2, mainhead3, mainhead4,
                subhead1, subhead2, subhead3, subhead4,
                off1, off2, off3, off4,
                shop1, shop2, shop3, shop4;

        /**
         * Only ch1 is changed, by the preview like handlers.
         */
        public CheckBox ch1, ch2, ch3, ch4;
        public ImageView img1, img2, img3, img4;

        public MyViewHolder(View itemView, final Context context) {

            super(itemView);


            // Every lookup goes through itemView, so a holder only sees views of the layout it
            // wraps.
            viewall1 = (TextView) itemView.findViewById(R.id.viewall1);
            viewall2 = (TextView) itemView.findViewById(R.id.viewall2);
            title1 = (TextView) itemView.findViewById(R.id.title1);
            title2 = (TextView) itemView.findViewById(R.id.title2);
            title3 = (TextView) itemView.findViewById(R.id.title3);
            rc_cat = (RecyclerView) itemView.findViewById(R.id.rc_cat);
            top_rec = (RecyclerView) itemView.findViewById(R.id.top_rec);
            cat_lay = (LinearLayout) itemView.findViewById(R.id.cat_lay);
            i4x2titl1 = (TextView) itemView.findViewById(R.id.i4x2titl1);
            i4x2titl2 = (TextView) itemView.findViewById(R.id.i4x2titl2);
            i4x2titl3 = (TextView) itemView.findViewById(R.id.i4x2titl3);
            i4x2titl4 = (TextView) itemView.findViewById(R.id.i4x2titl4);
            i4x2img1 = (ImageView) itemView.findViewById(R.id.i4x2img1);
            i4x2img2 = (ImageView) itemView.findViewById(R.id.i4x2img2);
            i4x2img3 = (ImageView) itemView.findViewById(R.id.i4x2img3);
            i4x2img4 = (ImageView) itemView.findViewById(R.id.i4x2img4);
            i4x2text1 = (TextView) itemView.findViewById(R.id.i4x2text1);
            i4x2text2 = (TextView) itemView.findViewById(R.id.i4x2text2);
            i4x2text3 = (TextView) itemView.findViewById(R.id.i4x2text3);
            i4x2text4 = (TextView) itemView.findViewById(R.id.i4x2text4);
            rc_trendings_hor = (RecyclerView) itemView.findViewById(R.id.rc_trendings_hor);
            // Typed as ImageView, so the row banner is a single loaded image.
            landing_viewpager = (ImageView) itemView.findViewById(R.id.landing_viewpager);
            mainhead1 = (TextView) itemView.findViewById(R.id.mainhead1);
            mainhead2 = (TextView) itemView.findViewById(R.id.mainhead2);
            mainhead3 = (TextView) itemView.findViewById(R.id.mainhead3);
            mainhead4 = (TextView) itemView.findViewById(R.id.mainhead4);
            subhead1 = (TextView) itemView.findViewById(R.id.subhead1);
            subhead2 = (TextView) itemView.findViewById(R.id.subhead2);
            subhead3 = (TextView) itemView.findViewById(R.id.subhead3);
            subhead4 = (TextView) itemView.findViewById(R.id.subhead4);
            off1 = (TextView) itemView.findViewById(R.id.off1);
            off2 = (TextView) itemView.findViewById(R.id.off2);
            off3 = (TextView) itemView.findViewById(R.id.off3);
            off4 = (TextView) itemView.findViewById(R.id.off4);
            shop1 = (TextView) itemView.findViewById(R.id.shop1);
            shop2 = (TextView) itemView.findViewById(R.id.shop2);
            shop3 = (TextView) itemView.findViewById(R.id.shop3);
            shop4 = (TextView) itemView.findViewById(R.id.shop4);

            // Field suffixes run one above the ids: ch1 maps to ch0 through ch4 to ch3.
            ch1 = (CheckBox) itemView.findViewById(R.id.ch0);
            ch2 = (CheckBox) itemView.findViewById(R.id.ch1);
            ch3 = (CheckBox) itemView.findViewById(R.id.ch2);
            ch4 = (CheckBox) itemView.findViewById(R.id.ch3);

            // img1 to img4 map to ids image1 to image4, the Type1 product slots.
            img1 = (ImageView) itemView.findViewById(R.id.image1);
            img2 = (ImageView) itemView.findViewById(R.id.image2);
            img3 = (ImageView) itemView.findViewById(R.id.image3);
            img4 = (ImageView) itemView.findViewById(R.id.image4);

        }

    }


    /**
     * Fills rc_trendings_hor with the items of Type3 entry position in a horizontal list and
     * routes taps on them to product details. One try covers everything, so a missing entry only
     * prints a stack trace and leaves the list as it was.
     */
    private void setHorizontal(int position, MyViewHolder holder3) {
        try {
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The same value3 list also feeds the four fixed i4x2 slots of the row.
            HomeHorizontalItemAdapter hortadapter = new HomeHorizontalItemAdapter(mContext, activity, itemList.getType3().get(position).getValue3());
            holder3.rc_trendings_hor.setLayoutManager(layoutManager);
            holder3.rc_trendings_hor.setAdapter(hortadapter);


            // The position passed to onClick is the tapped child's index and shadows the method
            // parameter. row picks the type3 entry, and the tapped index its value3 item.
            final int row = position;
            // A new RecyclerTouchListener is created on every bind and handed to
            // ProductsOptionAdapter.replaceItemTouchListener together with the list.
            ProductsOptionAdapter.replaceItemTouchListener(holder3.rc_trendings_hor, new RecyclerTouchListener(activity,
                    holder3.rc_trendings_hor, new ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    try {
                        // For row 2, tapping child 3 opens the id of
                        // getType3().get(2).getValue3().get(3); an out-of-range index is caught
                        // and printed.
                        gotoPrDetailse(itemList.getType3().get(row).getValue3().get(position).getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Long presses do nothing in this listener.
                @Override
                public void onLongClick(View view, int position) {

                }
            }));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets title3 and fills top_rec horizontally with the offers of Type4 entry position, then
     * wires viewall2 and taps on offers.
     */
    private void setTopHorizontal(int position, MyViewHolder holder1) {
        try {
            // A missing Type4 entry throws here, before the list or viewall2 is touched, and the
            // catch below prints it.
            holder1.title3.setText(itemList.getType4().get(position).getTitle());
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            TopOfferAdapter hortadapter = new TopOfferAdapter(mContext,activity,itemList.getType4().get(position).getValue4());
            holder1.top_rec.setLayoutManager(layoutManager);
            holder1.top_rec.setAdapter(hortadapter);

            // viewall2 opens ProductsActivity for the category of the first offer, passing it
            // through the same static fields as viewall1.
            holder1.viewall2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductsActivity.isforSpecial = true;
                    // position here is this method's parameter, captured when the listener is
                    // created, so the tap reads the entry of the row that was bound.
                    OnlineShopFragment.cat_id = itemList.getType4().get(position).getValue4().get(0).getCatId();
                    Intent intent = new Intent(mContext, ProductsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            });

            // row keeps the method parameter, because the click callback's own position parameter
            // hides it.
            final int row = position;
            ProductsOptionAdapter.replaceItemTouchListener(holder1.top_rec, new RecyclerTouchListener(activity,
                    holder1.top_rec, new ClickListener() {
                // As above, row selects the type4 entry, and the tapped child's index its value4
                // item.
                @Override
                public void onClick(View view, final int position) {
                    try {
                        // For row 1, tapping child 0 opens the id of
                        // getType4().get(1).getValue4().get(0).
                        gotoPrDetailse(itemList.getType4().get(row).getValue4().get(position).getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Shows Type6's value6 items in a vertical grid of three columns. Type6 is a single object,
     * not indexed by position, and only the row 4 branch calls this; with no try of its own,
     * failures land in the caller's catch.
     */
    private void setCat(int position, MyViewHolder holder4) {

        GridLayoutManager layoutManager
                = new GridLayoutManager(mContext,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        CatBottomAdapter popularAdapter = new CatBottomAdapter(mContext,activity,itemList.getType6().getValue6());
        holder4.rc_cat.setLayoutManager(layoutManager);
        holder4.rc_cat.setAdapter(popularAdapter);


    }


    @Override
    public int getItemCount() {

        // Five rows for any non-null payload, independent of list sizes; rows whose entries are
        // missing still bind, with their lookups failing inside try blocks.
        try {
            if (itemList != null) {
                return 5;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shows the product card in a plain Dialog stored in mBottomSheetDialog, replacing
     * any earlier one. s is shown as the price, and image is appended to the product image base
     * URL. The parameters shadow the same-named fields, so the fields keep their values.
     */
    public void setSHowImage(final MyViewHolder holder1, String image, String name, String s, String desc, String sellername, String seller_image, String catname) {
        // Inflated with no parent, so the layout's root size attributes are not applied and the
        // window layout set below decides the size.
        View dialog1 = activity.getLayoutInflater().inflate(R.layout.ontouchdialog, null);
        // Each long press builds a new Dialog and overwrites the field; the previous one is not
        // dismissed here.
        mBottomSheetDialog = new Dialog (mContext);
        final ImageView image_dialog = (ImageView) dialog1.findViewById(R.id.image);
        final CircleImageView profile = (CircleImageView) dialog1.findViewById(R.id.selimage);
        final CheckBox like = (CheckBox) dialog1.findViewById(R.id.like);
        final CheckBox cart = (CheckBox) dialog1.findViewById(R.id.cart);
        final CheckBox save = (CheckBox) dialog1.findViewById(R.id.save);
        TextView prname = (TextView) dialog1.findViewById(R.id.name);
        TextView seller = (TextView) dialog1.findViewById(R.id.busname);
        TextView descr = (TextView) dialog1.findViewById(R.id.desc);
        TextView pric = (TextView) dialog1.findViewById(R.id.price);
        TextView cat = (TextView) dialog1.findViewById(R.id.cat);
        mBottomSheetDialog.setContentView(dialog1);
        // Cancelable, so the back key can close it, which also runs the unblur listener.
        mBottomSheetDialog.setCancelable(true);
        // The window spans the full width and wraps its height, centred on screen.
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);

        try {

            // The parameters hide the same-named fields, so these set the dialog's views without
            // touching the popup's stored values.
            prname.setText(name);
            pric.setText (s);
            seller.setText (sellername);
            descr.setText (desc);
            cat.setText (catname);
            // The product image comes from the product base URL; the seller image, which callers
            // fill with the same product image name, from the profile base URL.
            Picasso.with (mContext).load (Retrofit_Helper.image_url_product + image).into (image_dialog);
            //Loading Seller_image
            Picasso.with(mContext).load(Retrofit_Helper.image_url_prof +seller_image).into(profile);

            // This listener is overwritten after show(), since a view holds only one click
            // listener.
            like.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removing the blur on dismiss undoes the Blurry call after show(); both use
        // OnlineShopFragment.rootView, which must be a ViewGroup at that time.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Blurry.delete((ViewGroup) OnlineShopFragment.rootView);
            }
        });
        // Shown before the blur is applied; the blur is computed asynchronously onto the fragment
        // root.
        mBottomSheetDialog.show();

            // Radius 10, sampling 8 and a faint yellow tint with alpha 25 of 255.
            Blurry.with(mContext).radius(10).sampling(8).color(Color.argb(25, 255, 255, 0)).async()
                    .onto((ViewGroup) OnlineShopFragment.rootView);
        // Checking like swaps both the dialog icon and the holder's ch1 background to their active
        // drawables; unchecking swaps both back.
        like.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View clickedView) {
                if (like.isChecked ()) {
                    holder1.ch1.setBackground (mContext.getResources().getDrawable(R.drawable.ic_love_active));
                    like.setBackground (mContext.getResources().getDrawable(R.drawable.ic_like_active));

                } else {
                    like.setBackground (mContext.getResources().getDrawable(R.drawable.ic_like));
                    holder1.ch1.setBackground (mContext.getResources().getDrawable(R.drawable.ic_love));

                }

            }
        });

        // cart and save only swap their own icons on each check change; nothing else is updated.
        cart.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View clickedView) {
                if (cart.isChecked ()) {
                    cart.setBackground (mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                }else {
                    cart.setBackground (mContext.getResources().getDrawable(R.drawable.ic_cart));

                }

            }
        });
        save.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View clickedView) {

                if (save.isChecked ()) {
                    save.setBackground (mContext.getResources().getDrawable(R.drawable.ic_save_active));
                }else {
                    save.setBackground (mContext.getResources().getDrawable(R.drawable.ic_save));

                }
            }
        });


    }

    /**
     * Copies the product values into fields for onViewInflated, then attaches a popup to
     * imageView. Touch handlers call it on every touch event, so these fields always describe the
     * last touched product.
     */
    public void setValuesDialog(ImageView imageView, MyViewHolder holder1, String image, String name, String s, String desc, String sellername, String seller_image, String catname) {
        // One toast per call, that is, per touch event delivered to a bound image.
        Toast.makeText(mContext,name,Toast.LENGTH_SHORT).show();
        // Remembered so the popup's like handler can update this holder's ch1.
        this.holder1 = holder1;
        this.name = name;
        this.price = s;
        this.imgName = image;
        this.desc = desc;
        this.sellername = sellername;
        this.seller_image = seller_image;
        // Every caller passes the literal "ds", which is what the popup's cat view then shows.
        this.catname = catname;
        // image is passed where seller_image would go; registerPopup reads only imageView anyway.
        registerPopup (imageView, holder1, image, name, s, desc, sellername, image, "ds");

    }

    /*********
     * Listener methods for the popup dialog
     *******************************************/

    @Override
    public void onViewInflated(@Nullable String popupTag, View root) {
        // Blur target while the popup is open; onPopupDismiss removes the blur from the same view.
        View view = activity.findViewById(R.id.drawer_layout);

        // Kept in the static field until another popup inflates.
        dialogview = root;

        Blurry.with(mContext)
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto((ViewGroup) view);

        // The lookups below only run when the popup library hands over a root.
        if(dialogview!=null){
            // register here views inside the inflated view
            final ImageView image_dialog = (ImageView) dialogview.findViewById(R.id.image);
            final CircleImageView profile = (CircleImageView) dialogview.findViewById(R.id.selimage);
            final CheckBox like = (CheckBox) dialogview.findViewById(R.id.like);
            final CheckBox cart = (CheckBox) dialogview.findViewById(R.id.cart);
            final CheckBox save = (CheckBox) dialogview.findViewById(R.id.save);
            // Text views are kept in fields and replaced on each inflation.
            prname = (TextView) dialogview.findViewById(R.id.name);
            seller = (TextView) dialogview.findViewById(R.id.busname);
            descr = (TextView) dialogview.findViewById(R.id.desc);
            pric = (TextView) dialogview.findViewById(R.id.price);
            cat = (TextView) dialogview.findViewById(R.id.cat);

            try {

                // Values are the ones setValuesDialog stored last; since touch handlers call it on
                // every event of their image, that is normally the product being pressed.
                prname.setText(name);
                pric.setText(price);
                seller.setText (sellername);
                descr.setText (desc);
                cat.setText (catname);
                // An empty imgName loads the bare product base URL.
                Picasso.with (mContext).load (Retrofit_Helper.image_url_product + imgName).into (image_dialog);
                //Loading Seller_image
                Picasso.with(mContext).load(Retrofit_Helper.image_url_prof +seller_image).into(profile);
                // Same like behaviour as in setSHowImage, applied to the field holder1 as read at
                // click time.
                like.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View view) {
                        if (like.isChecked ()) {
                            holder1.ch1.setBackground (image_dialog.getResources ().getDrawable (R.drawable.ic_love_active));
                            like.setBackground (image_dialog.getResources ().getDrawable (R.drawable.ic_like_active));

                        } else {
                            like.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_like));
                            holder1.ch1.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_love));

                        }
                    }
                });


                // cart and save toggle their icons only.
                cart.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View clickedView) {
                        if (cart.isChecked ()) {
                            cart.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_cart_active));
                        }else {
                            cart.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_cart));

                        }

                    }
                });
                save.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View clickedView) {

                        if (save.isChecked ()) {
                            save.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_save_active));
                        }else {
                            save.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_save));

                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Looks up drawer_layout and clears the blur onViewInflated put on it.
     */
    @Override
    public void onPopupDismiss(@Nullable String popupTag) {
        View view = activity.findViewById(R.id.drawer_layout);
        Blurry.delete((ViewGroup)activity.findViewById(R.id.drawer_layout));
    }

    /**
     * Hover events are ignored.
     */
    @Override
    public void onHoverChanged(View view, boolean enter) {
    }

    /**
     * None of the gesture callbacks consume their gesture; each returns false.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Screen y grows downward, so a larger y at the end means a top-to-bottom fling, which is
        // only logged.
        if (e1.getY() < e2.getY()) {
            Log.d("upoooi", "Up to Down swipe performed");
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Adapter-level click callback with no action.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Builds and registers a LongPressPopup on imageView using the ontouchdialog layout. Only
     * imageView is read; every other parameter is ignored, so the popup's content comes from the
     * fields setValuesDialog stores.
     */
    public void registerPopup(ImageView imageView, MyViewHolder holder1, String image, String name, String s, String desc, String sellername, String image1, String ds) {


        // Opens after a 150 ms press, stays up when the finger lifts, and closes on an outside
        // touch or back. The adapter is passed for inflation, release, hover and state callbacks,
        // so onViewInflated, onHoverChanged and onPopupDismiss here receive this popup's events.
        popup = new LongPressPopupBuilder (activity)
                .setTarget (imageView)
                .setPopupView (R.layout.ontouchdialog, this)
                .setLongPressDuration (150)
                .setDismissOnLongPressStop (false)
                .setDismissOnTouchOutside (true)
                .setDismissOnBackPressed (true)
                .setCancelTouchOnDragOutsideView (true)
                .setLongPressReleaseListener (this)
                .setOnHoverListener (this)
                .setPopupListener (this)
                .setTag ("PopupFoo")
                .setAnimationType(5)
                .build ();

        //  Register to listen to LongPressPopup events
        popup.register();
    }

    /**
     * Nothing happens when the popup appears; the blur starts in onViewInflated.
     */
    @Override
    public void onPopupShow(@Nullable String popupTag) {

    }
    /**
     * Opens ProductDetailsActivity for id_. The id travels only through the static product_id
     * field, which is written before the start; the intent carries no extra.
     */
    public void gotoPrDetailse(String id_) {
        try {
            // send product_id info
            ProductDetailsActivity.product_id = id_;
            //Send values to Product details
            Intent intent2 = new Intent (mContext, ProductDetailsActivity.class);
            // NEW_TASK lets mContext start the activity even when it is not an Activity context.
            intent2.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity (intent2);
        } catch (Exception e) {
            e.printStackTrace ();
        }

    }

    /**
     * Each of the five positions becomes its own view type, which is how onCreateViewHolder picks
     * the per-row layout and why holders never move between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
