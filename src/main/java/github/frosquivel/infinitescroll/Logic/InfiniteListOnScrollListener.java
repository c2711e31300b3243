/*
 * Tracks a list's scroll position in a shared InfiniteScrollObject and asks the subclass for the
 * next page once the visible rows come near the end of the list, but only while the network is
 * available. onScroll records the positions and resets paging when the list shrinks. It then calls
 * onLoadMoreData and shows the progress bar while loading. When the row count grows past the
 * stored baseline, it advances the page. onScrollStateChanged counts idle and fling events since
 * the last touch scroll, and that count decides when the progress bar is hidden.
 */
package github.frosquivel.infinitescroll.Logic;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import github.frosquivel.infinitescroll.Model.InfiniteScrollObject;
import github.frosquivel.infinitescroll.Utils.InfiniteScrollUtil;

/**
 * Infinite scroll loading big data library
 *
 * */
public abstract class InfiniteListOnScrollListener extends InfiniteScrollList {

	//object with properties to complete infinite scroll
	protected InfiniteScrollObject infiniteScrollObject;
	//for know when main view is moving during scroll or not
	private static int scrollStatusCount;
	
	/**
	 * Stores the shared scroll state and resets the counter, which is static and so is shared by
	 * every instance.
	 */
	public InfiniteListOnScrollListener(InfiniteScrollObject infiniteScrollObject){

		this.infiniteScrollObject = infiniteScrollObject;
		scrollStatusCount = 0;
	}	

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
								   int totalItemCount) {

		//checking network conection
		if(InfiniteScrollUtil.isNetworkAvailable(infiniteScrollObject.getActivity())){

			infiniteScrollObject.setFirstVisibleItem(firstVisibleItem);
			infiniteScrollObject.setVisibleItemCount(visibleItemCount);				
			infiniteScrollObject.setTotalItemCount(totalItemCount);
			
			// A drop below the stored count means the list was cleared or replaced, so paging
			// restarts at page 0 from the new count. An empty list is marked as loading, which
			// blocks load requests until rows arrive.
			if (totalItemCount < infiniteScrollObject.getPreviousTotalItemCount()) {		
				
				infiniteScrollObject.setCurrentPage(0, false);
				infiniteScrollObject.setPreviousTotalItemCount(totalItemCount);
				
				if (totalItemCount == 0) { infiniteScrollObject.setLoading(true); }								
				
			}

			/* si no esta cargando y los items visibles mas el minimo de filas
			 * alcanzan totalItemCount, entonces loading more
			 */
			if (InfiniteScrollUtil.isNetworkAvailable(infiniteScrollObject.getActivity())
					&& !infiniteScrollObject.isLoading()
					&& (firstVisibleItem + visibleItemCount +
					infiniteScrollObject.getMinimunNumberRowLoadingMore()
					>= totalItemCount)) {	
				
				// Example: first row 10, 5 visible, minimum 3 and 18 total gives 18 >= 18, so page
				// current+1 is requested. A positive return keeps loading set until rows actually
				// arrive.
				int firtsItemNextPage = onLoadMoreData(infiniteScrollObject.getCurrentPage()
						+ 1, totalItemCount, (ListView) view);		
				
				infiniteScrollObject.setLoading((firtsItemNextPage > 0));				
			}

			
			if (infiniteScrollObject.getProgressBar() != null) {
				
				infiniteScrollObject.getProgressBar().setVisibility
							(infiniteScrollObject.isLoading() ? View.VISIBLE : View.GONE);
			}
			
			if(InfiniteScrollUtil.isNetworkAvailable(infiniteScrollObject.getActivity()))
			{
				// The page number advances only here, once the adapter holds more rows than the
				// baseline, and not when the request is made.
				if (infiniteScrollObject.isLoading()
						&& (totalItemCount > infiniteScrollObject.getPreviousTotalItemCount())) {		
					
					infiniteScrollObject.setLoading(false);
					infiniteScrollObject.setPreviousTotalItemCount(totalItemCount);
					infiniteScrollObject.setCurrentPage(infiniteScrollObject.getCurrentPage() + 1, false);
					
				} else if (scrollStatusCount == 2) {
					
					//si los items no son mayores que previo y scrollStatusCount es 2 entonces
					//deberia esconder el spiner
					goneProgressBar();					
				}
				
			} else {				
				infiniteScrollObject.setLoading(false);
			}	
			
			// Lists with fewer than 14 rows hide the spinner even while loading.
			if (infiniteScrollObject.isLoading() && visibleItemCount < 14 & totalItemCount < 14) {
				
				goneProgressBar();
			}		
		} else {			
			infiniteScrollObject.setLoading(false);
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		 // A touch scroll restarts the count. Each idle or fling event adds one, so the first such
		 // event after a touch hides the progress bar.
		 if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			 
			 scrollStatusCount = 0;
	        } else if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
	        	
	        	scrollStatusCount++;
	        	
	        }else if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
	        	
	        	scrollStatusCount++;
	        }
		 
		 if (scrollStatusCount == 1){
			 
			 goneProgressBar();
		 }
	}
	
	/**
	 * Any exception thrown while changing the view's visibility is ignored.
	 */
	private void goneProgressBar(){
		
		//esconde el progress bar si existe
		try {
			
			if (infiniteScrollObject.getProgressBar() != null){ 
				
				infiniteScrollObject.getProgressBar().setVisibility(View.GONE); 
			}	
			
		} catch (Exception e) {}
	}
	
	/**
	 * The subclass loads the given page and returns the index of the next page's first item. A
	 * value of zero or less leaves the listener not loading.
	 */
	public abstract int onLoadMoreData(int currentPage, int totalItemCount, ListView listView);		
}
