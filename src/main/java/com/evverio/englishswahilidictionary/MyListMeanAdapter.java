/*
 * Binds a list of ListModel items to custom_listview rows, like MyListAdapter, but each row shows
 * the item's meaning field instead of the English word. Rows are reused through a ViewHolder kept
 * in each view's tag, so the TextView is looked up only when a row is first inflated. The row
 * count is the size of the list, which is kept by reference.
 */
package com.evverio.englishswahilidictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyListMeanAdapter extends BaseAdapter{
private LayoutInflater l_Inflater;
private Context context;
private ArrayList<ListModel> english; 

public MyListMeanAdapter(Context contex,ArrayList<ListModel> english ) {

    this.english= english;
    
    l_Inflater = LayoutInflater.from(contex);
    this.context = contex;
    
}

public int getCount() {

    return english.size();
       

}

public Object getItem(int arg0) {


    return null;

}

public long getItemId(int position) {

    // The id is the row position, so it carries no meaning beyond the current order.
    return position;

}

public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder;

    if (convertView == null) {


       convertView = l_Inflater.inflate(R.layout.custom_listview, null);

       holder = new ViewHolder();

       holder.englishtext = convertView.findViewById(R.id.englishtext);
      

      
       convertView.setTag(holder);

    } else {


     
       holder = (ViewHolder) convertView.getTag();

    }


    // The meaning field (getHindi) is what gets displayed, which is what makes this differ from
    // MyListAdapter.
    holder.englishtext.setText(english.get(position).getHindi());
    



    return convertView;

}

public static class ViewHolder {

  public  TextView englishtext;
   

}

}
