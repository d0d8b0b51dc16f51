/*
 * Shows news articles as rows with a heading, description and picture, one NewsResponse.Article
 * per row. Pictures are loaded with Glide from each article's own image URL, scoped to the
 * activity passed in.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.NewsResponse;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * Read directly on each bind and count with no copy, so the caller must notify the adapter
     * after changing it.
     */
    private ArrayList<NewsResponse.Article> news ;
    public Activity activity;

    public NewsAdapter(Activity activity, ArrayList<NewsResponse.Article> news) {
        this.news = news;
        this.activity = activity;

    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_news, viewGroup, false);
        return new NewsViewHolder(view);
    }
    /**
     * Gives callers outside RecyclerView the raw article at a position; a position outside the
     * list throws.
     */
    public Object getItem(int position) {
        return news.get(position);
    }
    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // Any exception during binding is caught and dropped, and the row keeps whatever the views
        // held up to that point.
        try{
            NewsResponse.Article article = news.get(position);
            holder.headingText.setText(article.getTitle());
            holder.newsText.setText(article.getDescription());

            // An image request is made only for a non-null URL. A row without one clears its image
            // view, so a recycled row shows no earlier article's picture.
            if(article.getUrlToImage() != null) {
                Glide.with(activity).load(article.getUrlToImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside().error(R.mipmap.ic_launcher)).into(holder.newsImage);
            } else {
                Glide.with(activity).clear(holder.newsImage);
            }
        }
        catch (Exception ignored) {

        }
    }

    @Override
    public int getItemCount() {
        return news.size();
    }


    /**
     * Inner holder that finds the image, heading and text views once per inflated row.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public ImageView newsImage;
        public TextView headingText;
        public TextView newsText;

        public NewsViewHolder(View view) {
            super(view);

            newsImage = (ImageView) view.findViewById(R.id.newsImage);
            headingText = (TextView) view.findViewById(R.id.newsHeading);
            newsText = (TextView) view.findViewById(R.id.newsText);
        }
    }
}
