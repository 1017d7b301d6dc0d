/*
 * List adapter for search results that reads names and the count straight from
 * ModelSearch._simplyGiftsArray and styles rows differently when no search key is entered.
 */
package iwan.tencent.com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class AdapterSearch  extends ArrayAdapter<String>{
    private final Context _context;

    
    public AdapterSearch(Context context) {
		super(context, R.layout.activity_search_listitems);
		_context = context;
	}

	/**
	 * Counts the gifts held in ModelSearch, not the adapter's own items.
	 */
	@Override
    public int getCount() {
        return ModelSearch._simplyGiftsArray.getSimplyGiftsCount();
    }

    
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	LayoutInflater inflater = (LayoutInflater) _context.
    		    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		// A fresh row is inflated on every call; convertView is ignored.
    		View rowView = inflater.inflate(R.layout.activity_search_listitems, parent, false);

    		TextView tvDot, tvName;  
            //获取控件对象  
    		tvDot = (TextView)rowView.findViewById(R.id.dot);  
    		tvName = (TextView)rowView.findViewById(R.id.name);  
			
    		
    		//初始搜索页面的软件列表
    		if(ModelSearch._isKeyEmpty){
	  			// Without a key the rows are ranked: positions 0 to 2 get a red dot and later ones
	  			// a blue dot, and the dot shows position+1, so position 0 reads "1".
	  			if(position < 3){
	  				tvDot.setBackgroundResource(R.drawable.icon_red);
	  			}else{
	  				tvDot.setBackgroundResource(R.drawable.icon_blue);
	  			}
	  			tvDot.setText(String.valueOf(position+1));
	  		}else{
	  			//设置word左对齐
	  			tvDot.setVisibility(View.GONE); 
	  			// With a key the dot is hidden, and the name gets 20 px padding
	  			// on each side.
	  			tvName.setPadding(20, 20, 20, 20);
	  		}
    		//根据位置得到对应软件列表值  
    		tvName.setText(ModelSearch._simplyGiftsArray.getSimplyGifts(position).getGiftName());
    	
		return rowView;
	}

}
