package com.game.ch;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.game.app.GameActivity;
import com.game.app.Logger;

import java.lang.Character.UnicodeBlock;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites game text for display. Known phrases become Chinese, markup and some symbols are
 * stripped, and strings with digits are reduced.
 */
public class TranslateCH {
    public static String removeEn(String input){
        // Strips anything shaped like a markup tag, then every character in the same class that
        // isENChar tests.
        String text =input.replaceAll("</?[^>]+>","");
        text =text.replaceAll("[a-zA-Z-$]", "");
        return  text;
    }
    /**
     * True when the string has no character from the class, or has one and also contains a CJK
     * ideograph. False only for such text without CJK.
     */
    public static boolean isENChar(String input){
        String regex = "[a-zA-Z-$]";

        Pattern pattern = Pattern.compile(regex);

        Matcher mat = pattern.matcher(input);
        boolean isENTag =  !mat.find();

        if( isENTag )
        {
            return isENTag;
        }
        else
        {
            isENTag = checkStringContainChinese(input);
        }

        return isENTag;
    }
    private static boolean checkStringContainChinese(String input)
    {
        char[] tempArray = input.toCharArray();

        for (int i = 0;i<tempArray.length;i++)
        {
            if (checkCharContainChinese(tempArray[i]))
            {
                return true;
            }
        }

        return false;
    }
    /**
     * Tests the Unicode block of a single UTF-16 unit.
     */
    private static boolean checkCharContainChinese(char achar)
    {
        UnicodeBlock ub= UnicodeBlock.of(achar);
        if(UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == ub || UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == ub || UnicodeBlock.CJK_COMPATIBILITY_FORMS == ub ||
      UnicodeBlock.CJK_RADICALS_SUPPLEMENT == ub || UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == ub|| UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B == ub) {
            return true;
        }

        return  false;
    }

    /**
     * Returns the app label, or an empty string if the package lookup fails.
     * GameActivity.mActivity must already be set.
     */
    private static String getAppName(){
        PackageManager pm = GameActivity.mActivity.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(GameActivity.mActivity.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return GameActivity.mActivity.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static  String[] diang=new String[]{".","..","..."};
    private static int index=0;
    /**
     * Checks run in order and the first match returns at once, so only that phrase is replaced. A
     * tag holding both "android" and "Create Tiles" only gets "android" replaced.
     */
    public static  String getText(String tag) {
        Logger.log("GameApp "+tag);
        if(tag.contains("Worldbox")){
            return tag.replace("Worldbox",getAppName());
        }else if(tag.contains("Super WorldBox")){
            return tag.replace("Super WorldBox",getAppName());
        }
        else if(tag.contains("android")){
            return tag.replace("android", "安卓");
        }
        else if(tag.contains("Prepare Tiles")){
            return tag.replace("Prepare Tiles", "准备地图");
        }
        else if(tag.contains("Create Tiles")){
            return tag.replace("Create Tiles", "创建地图");
        }
        else if(tag.contains("Create Neighbours")){
            return tag.replace("Create Neighbours", "创建邻居");
        }
        else if(tag.contains("Create Zones")){
            return tag.replace("Create Zones", "创建空间");
        }
        else if(tag.contains("Recreate Sizes")){
            return tag.replace("Recreate Sizes", "创建大小");
        }
        else if(tag.contains("gen: Clearing World")){
            return tag.replace("gen: Clearing World", "清理世界");
        }
        else if(tag.contains("Perlin Random Shapes")){
            return tag.replace("Perlin Random Shapes", "随机形状");
        }
        else if(tag.contains("Perlin Ring")){
            return tag.replace("Perlin Ring", "珍珠戒指");
        }
        else if(tag.contains("Gradient Circle")){
            return tag.replace("Gradient Circle", "渐变圆");
        }
        else if(tag.contains("Generate Tiles")){
            return tag.replace("Generate Tiles", "生成平铺");
        }
        else if(tag.contains("Map Chunk Manager")){
            return tag.replace("Map Chunk Manager", "地图区块管理器");
        }
        else if(tag.contains("Add Random Biome")){
            return tag.replace("Add Random Biome", "添加随机生物特征");
        }
        else if(tag.contains("Add Vegetation")){
            return tag.replace("Add Vegetation", "添加植被");
        }
        else if(tag.contains("Add Resources")){
            return tag.replace("Add Resources", "添加资源");
        }
        else if(tag.contains("gen: Finish Making World")){
            return tag.replace("gen: Finish Making World", "完成创造世界");
        }
        else if(tag.contains("Start the Game")){
            return tag.replace("Start the Game", "开始游戏");
        }else if(tag.contains("Months Left")){
            return tag.replace("Months Left", "还剩几个月");
        }else if(tag.contains("/PC")){
            return tag.replace("/PC", "");
        }
        else if(tag.contains("JIM")){
           return tag.replace("JIM", "他们");
        }
        else if(tag.contains("更新")){
            // Tags containing these phrases are replaced as a whole by a fixed greeting.
            return "祝你游戏愉快！";
        }else if(tag.contains("BUG")||tag.contains("Discord")) {
            return "祝你游戏愉快！";
        } else if(tag.contains("村庄已建立"))
        {
            return "村庄已建立";
        }
        else if(tag.contains("王国已建国"))
        {
            return "王国已建国";
        }
        else if(tag.contains("国王欢呼"))
        {
            return "国王欢呼！";
        }else if(tag.contains("NadymNNNMMM")){
            return tag;
        } else if(tag.contains("Ghost Earth")||tag.contains("幽灵地球")){
            return "幽灵地球";
        }else if(tag.contains("Isles of Rain")||tag.contains("雨水之岛")){
            return "雨水之岛";
        }
        else if(tag.contains("Sanctum and Man")||tag.contains("圣地与人")){
            return "圣地与人";
        }
        else if(tag.contains("Moon and Coffee")||tag.contains("月亮和咖啡")){
            return "月亮和咖啡";
        }
        else if(tag.contains("Land and Lemons")||tag.contains("土地和柠檬")){
            return "土地和柠檬";
        }
        else if(tag.contains("Territories and Eld")||tag.contains("领土和长老")){
            return "领土和长老";
        }
        else if(tag.contains("Never Archipelago")||tag.contains("群岛")){
            return "群岛";
        }
        else if(tag.contains("Greatness and Desp")||tag.contains("伟大与绝望")){
            return "伟大与绝望";
        }
        else if(tag.contains("Demon Planet")||tag.contains("恶魔星球")){
            return "恶魔星球";
        }
        else if(tag.contains("付费购买")){
            return "祝你游戏愉快！";
        }
        else if(tag.contains("ENAME")){
            return "请输入描述！";
        }

        // Reached only when no phrase matched. Removes dollar signs, tag markup, newlines and runs
        // of four spaces.
        tag=tag.replace("$", "");

        tag =tag.replaceAll("</?[^>]+>","");

        tag=tag.replaceAll("\n","");
        tag=tag.replaceAll("    ","");

        // Any digit sends the text through replaceHasNumber, so the exact-match list below sees
        // its result and not the original.
        if(isNumber(tag)) {
            tag = replaceHasNumber(tag);
        }
            if("Memory of Sadness".equals(tag)){
                tag="悲伤的记忆";
            }else if("Ghost Earth".equals(tag)){
                tag="幽灵地球";
            }else if("Hmmmmmmmm".equals(tag)){
                tag="嗯嗯";
            }else if("Isles of Rain".equals(tag)){
                tag="雨水之岛";
            }else if("NAME".equals(tag)){
                tag="请输入名字";
            }
            Logger.log("GameApp "+tag);
          return tag;
      }
    /**
     * Splits text into its digits and its non-digit rest. "Finish Level 3" has rest "Finish Level
     * " and becomes "第3关已完成！". "Level 1 of 12" returns "112", all digits joined.
     */
    public static String replaceHasNumber(String input){
        //获取所有的字符串中的数字部分，并去除左右空格
        String digits= Pattern.compile("[^0-9]").matcher(input).replaceAll("").trim();
        //获取所有的字符串中文字部分
        String nonDigits=input.replaceAll("\\d+","");
        List<String> arrayList = new ArrayList<String>();
        arrayList.add(nonDigits);
        arrayList.add(digits);
        // The list always holds two items, so this branch always runs.
        if (arrayList.size()>1){
            String tag=arrayList.get(0);
            String num=arrayList.get(1);
            if("Finish Level ".equals(tag)){
                input="第"+num+"关已完成！";
            }else{
                input=num;
            }
        }
        return input;
    }
    public static boolean isNumber(String str) {
        // matches() must cover the whole string, hence the leading and trailing ".*". A newline
        // would stop the match, but getText removes newlines before calling this.
        Pattern pattern = Pattern.compile(".*[0-9].*");
        return pattern.matcher(str).matches();
    }
}
