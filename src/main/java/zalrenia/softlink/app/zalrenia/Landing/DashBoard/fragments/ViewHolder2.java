/*
 * Holds the views of one row that shows four product slots side by side. Each slot has a main
 * heading, a sub heading, an offer text, a shop text, a check box and an image. All the lookups
 * happen once in the constructor, so an adapter can fill the row without further searches.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import zalrenia.softlink.app.zalrenia.R;

class ViewHolder2 extends RecyclerView.ViewHolder {
    public TextView mainhead1, mainhead2, mainhead3,mainhead4;
    public ImageView img1,img2,img3,img4;
    public TextView subhead1, subhead2, subhead3,subhead4 ;
    public TextView off1,off2,off3,off4 ;
    public TextView shop1,shop2,shop3,shop4;
    public CheckBox ch1,ch2,ch3,ch4;


    public ViewHolder2(View view, Context context) {
        super(view);

        mainhead1 = (TextView) view.findViewById(R.id.mainhead1);
        mainhead2 = (TextView) view.findViewById(R.id.mainhead2);
        mainhead3 = (TextView) view.findViewById(R.id.mainhead3);
        mainhead4 = (TextView) view.findViewById(R.id.mainhead4);

        subhead1 = (TextView) view.findViewById(R.id.subhead1);
        subhead2 = (TextView) view.findViewById(R.id.subhead2);
        subhead3 = (TextView) view.findViewById(R.id.subhead3);
        subhead4 = (TextView) view.findViewById(R.id.subhead4);

        off1 = (TextView) view.findViewById(R.id.off1);
        off2 = (TextView) view.findViewById(R.id.off2);
        off3 = (TextView) view.findViewById(R.id.off3);
        off4 = (TextView) view.findViewById(R.id.off4);

        shop1 = (TextView) view.findViewById(R.id.shop1);
        shop2 = (TextView) view.findViewById(R.id.shop2);
        shop3 = (TextView) view.findViewById(R.id.shop3);
        shop4 = (TextView) view.findViewById(R.id.shop4);

        // The check box ids are numbered from zero, so ch1 maps to R.id.ch0 and ch4 to R.id.ch3,
        // while the images use image1 to image4 directly.
        ch1 = (CheckBox) view.findViewById(R.id.ch0);
        ch2 = (CheckBox) view.findViewById(R.id.ch1);
        ch3 = (CheckBox) view.findViewById(R.id.ch2);
        ch4 = (CheckBox) view.findViewById(R.id.ch3);

        img1 = (ImageView) view.findViewById(R.id.image1);
        img2 = (ImageView) view.findViewById(R.id.image2);
        img3 = (ImageView) view.findViewById(R.id.image3);
        img4 = (ImageView) view.findViewById(R.id.image4);

    }
}
