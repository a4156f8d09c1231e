/*
 * One Robolectric test checks that LocalWebsitesHelper.init creates the websites database and that
 * WebsiteRepository stores a custom website and reads it back. Each repository call runs on
 * Schedulers.io() and the test blocks for its result, so writes and reads happen in order.
 */
package com.tallalix.widget.newspage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tallalix.widget.newspage.entities.data.item.HotWebsiteItem;
import com.tallalix.widget.newspage.helper.LocalWebsitesHelper;
import com.tallalix.widget.newspage.v2.website.db.repository.WebsiteRepository;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebsiteRepositoryTest {
    @Test
    public void aWebsiteAddedIsReadBackBesideTheBundledOnes() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(LocalWebsitesHelper.init(app));
        assertTrue(app.getDatabasePath(LocalWebsitesHelper.DATABASE_NAME).exists());

        WebsiteRepository repository = WebsiteRepository.getInstance(app);
        HotWebsiteItem item = new HotWebsiteItem();
        item.setName("My Site");
        item.setUrl("http://my.site.example");
        item.setIsCustom(1);
        item.setPos(5);
        // Wrapped in a Completable because the insert returns nothing; blockingAwait keeps the
        // reads below from starting before the row is written.
        Completable.fromAction(() -> repository.insertWebsite(item)).subscribeOn(Schedulers.io()).blockingAwait();

        // Only the added site comes back, with its name and URL unchanged.
        List<HotWebsiteItem> mine = repository.getMyWebsite().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, mine.size());
        assertEquals("My Site", mine.get(0).getName());
        assertEquals("http://my.site.example", mine.get(0).getUrl());
        // Four in all: the added site plus three bundled entries.
        assertEquals(4, repository.getAllWebsites().subscribeOn(Schedulers.io()).blockingGet().size());
    }
}
