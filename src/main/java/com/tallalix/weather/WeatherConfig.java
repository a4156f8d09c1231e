/*
 * Translates numeric codes from weather data into string resource ids for display. WeatherCode
 * maps condition codes and WindDirectionCode maps wind codes. Both are stateless switch lookups,
 * and any code outside the listed cases maps to the shared unknown string, so callers always get a
 * resource id.
 */
package com.tallalix.weather;

import com.tallalix.weatherwidget.R;
import com.meituan.robust.ChangeQuickRedirect;

public class WeatherConfig
{
  public static class WeatherCode
  {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Codes 0 to 31 run in order from sunny through rain, snow, fog and dust, and 53 is the one
     * code outside that range. Example: 8 gives the moderate rain string, while 32 or -1 fall to
     * default and give unknown.
     */
    public static int getWeatherDescription(int code)
    {
      switch (code)
      {
      // default is listed first but applies only when no case matches; the order of case labels
      // does not change the result.
      default:
        return R.string.tallalix_weather_code_unknown;
      case 0:
        return R.string.tallalix_weather_code_sunny;
      case 1:
        return R.string.tallalix_weather_code_cloudy;
      case 2:
        return R.string.tallalix_weather_code_overcast;
      case 53:
        return R.string.tallalix_weather_code_haze;
      case 3:
        return R.string.tallalix_weather_code_shower;
      case 4:
        return R.string.tallalix_weather_code_thunder_shower;
      case 5:
        return R.string.tallalix_weather_code_thunder_shower_with_hail;
      case 6:
        return R.string.tallalix_weather_code_sleet;
      case 7:
        return R.string.tallalix_weather_code_light_rain;
      case 8:
        return R.string.tallalix_weather_code_moderate_rain;
      case 9:
        return R.string.tallalix_weather_code_heavy_rain;
      case 10:
        return R.string.tallalix_weather_code_storm;
      case 11:
        return R.string.tallalix_weather_code_heavy_storm;
      case 12:
        return R.string.tallalix_weather_code_severe_storm;
      // Codes 13, 14 and 25 use resource names without the code_ segment, unlike their neighbours.
      case 13:
        return R.string.tallalix_weather_snow_flurry;
      case 14:
        return R.string.tallalix_weather_light_snow;
      case 15:
        return R.string.tallalix_weather_code_moderate_snow;
      case 16:
        return R.string.tallalix_weather_code_heavy_snow;
      case 17:
        return R.string.tallalix_weather_code_snow_storm;
      case 18:
        return R.string.tallalix_weather_code_foggy;
      case 19:
        return R.string.tallalix_weather_code_ice_rain;
      case 20:
        return R.string.tallalix_weather_code_dust_storm;
      case 21:
        return R.string.tallalix_weather_code_light_to_moderate_rain;
      case 22:
        return R.string.tallalix_weather_code_moderate_to_heavy_rain;
      case 23:
        return R.string.tallalix_weather_code_heavy_rain_to_storm;
      case 24:
        return R.string.tallalix_weather_code_storm_to_heavy_storm;
      case 25:
        return R.string.tallalix_weather_heavy_to_severe_storm;
      case 26:
        return R.string.tallalix_weather_code_light_to_moderate_snow;
      case 27:
        return R.string.tallalix_weather_code_moderate_to_heavy_snow;
      case 28:
        return R.string.tallalix_weather_code_heavy_snow_to_snow_storm;
      case 29:
        return R.string.tallalix_weather_code_dust;
      case 30:
        return R.string.tallalix_weather_code_sand;
      case 31:
        return R.string.tallalix_weather_code_sand_storm;
      }
    }
  }

  public static class WindDirectionCode
  {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Codes 1 to 8 go round the compass from northeast through east, south and west to north. 0
     * means no wind, 9 means whirlwind, and anything else gives the same unknown string as the
     * weather codes. Example: 4 gives south, and 10 gives unknown.
     */
    public static int getWindDirection(int code)
    {
      switch (code)
      {
      case 0:
        return R.string.tallalix_weather_wind_direction_no_wind;
      case 1:
        return R.string.tallalix_weather_wind_direction_northeast;
      case 2:
        return R.string.tallalix_weather_wind_direction_east;
      case 3:
        return R.string.tallalix_weather_wind_direction_southeast;
      case 4:
        return R.string.tallalix_weather_wind_direction_south;
      case 5:
        return R.string.tallalix_weather_wind_direction_southwest;
      case 6:
        return R.string.tallalix_weather_wind_direction_west;
      case 7:
        return R.string.tallalix_weather_wind_direction_northwest;
      case 8:
        return R.string.tallalix_weather_wind_direction_north;
      case 9:
        return R.string.tallalix_weather_wind_direction_whirl_wind;
      default:
        return R.string.tallalix_weather_code_unknown;
      }
    }
  }
}
