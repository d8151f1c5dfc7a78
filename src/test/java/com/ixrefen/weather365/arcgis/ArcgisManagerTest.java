/*
 * Checks ArcgisManager's two-step place search. Typed text gives suggestions, and the chosen
 * suggestion's magicKey then gives a candidate whose location holds x as longitude and y as
 * latitude. A blank query must end in a JSONException rather than a value.
 */
package com.ixrefen.weather365.arcgis;

import static com.ixrefen.weather365.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrefen.weather365.StandIn;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArcgisManagerTest {
    private ArcgisManager arcgis;

    @Before
    public void setUp() {
        StandIn.startServer();
        // Built with new, whereas the weather managers in the other tests come from getInstance.
        arcgis = new ArcgisManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void typedPlaceGivesSuggestionsThenThePickedPlacesPoint() {
        // The partial text "New Yo" must already give a first suggestion that starts with "New
        // York,".
        SuggestResponse suggestions = await(arcgis.suggestResponseObservable("New Yo"));
        Suggest first = suggestions.suggestions.get(0);
        assertTrue(first.text.startsWith("New York,"));

        // The magicKey ties the second call to the first. The first candidate sits near x -74.006
        // and y 40.71, each checked within 0.01.
        Candidate candidate = await(arcgis.candidateResponseObservable(first.magicKey)).candidates.get(0);
        assertEquals("New York", candidate.address);
        assertEquals(-74.006, candidate.location.x, 0.01);
        assertEquals(40.71, candidate.location.y, 0.01);
    }

    @Test
    public void blankQueryEndsInAnError() {
        // the search screen sends whitespace-only text trimmed; the service answers with an error object
        assertTrue(StandIn.first(arcgis.suggestResponseObservable(" ".trim())) instanceof JSONException);
    }
}
