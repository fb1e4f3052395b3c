/*
 * Binds a list of ListModel items to custom_listview rows and shows each item's English word. A
 * row view handed back for reuse keeps its TextView in a ViewHolder stored in the view's tag, so a
 * lookup happens only when a new row is inflated. The list is kept by reference, so the rows show
 * the current items when the list is next drawn.
 */
package com.evverio.englishswahilidictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyListAdapter extends BaseAdapter{
private LayoutInflater l_Inflater;
private ArrayList<ListModel> english; 

public MyListAdapter(Context contex,ArrayList<ListModel> english) {

    this.english= english;
    
    l_Inflater = LayoutInflater.from(contex);
    
}

public int getCount() {

    return english.size();
       

}

public Object getItem(int position) {

  
    return english.get(position);

}

public long getItemId(int position) {

    // Ids are just positions, so an id no longer points to the same item once the list changes.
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


     
       // A reused row already holds its ViewHolder in its tag, so no view lookup is needed.
       holder = (ViewHolder) convertView.getTag();

    }

 

    holder.englishtext.setText(english.get(position).getEnglish());
    


    return convertView;

}

public static class ViewHolder {

  public  TextView englishtext;
    

}

}
