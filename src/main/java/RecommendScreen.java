/*
 * Shows a screen that recommends one of three other games. It draws the selected entry's picture
 * and text lines, a row of icons with the selected one highlighted, a progress bar, a tip line and
 * soft-key labels. handleKeys changes selectedIndex and resets progress, or opens the URL held in
 * the app property Tj<n>Url and shuts the app down. loadImages must run before paint, because
 * paint indexes cardImages without checking for null. In exit mode the icon row is hidden and the
 * right soft key reads as an exit label.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RecommendScreen {
   private GameCanvas canvas;
   int stat;
   AppInfo appInfo;
   int progress = 0;
   int progressMax = 90;
   private int barWidth = 108;
   int animTick = 0;
   int itemCount = 3;
   Image[] buttonImages;
   Image[] cardImages;
   int selectedIndex;
   private String[][] titles = new String[][]{{"剑侠春秋外传红蝶舞", "妙龄少女只身闯江湖", "免费下载(不含通信费)"}, {"机甲神兵", "火爆机甲战争！", "扑朔迷离剧情！", "免费下载(不含通信费)"}, {"隋唐英雄传", "隋唐英雄快意恩仇！", "顶级动作游戏！", "圆你英雄梦！", "免费下载(不含通信费)"}};
   private String tipText = "温馨提示：免费下载（不含通信费），游戏过程中会收取部分功能费，具体资费游戏中会提示确认！";
   int tipX = 240;
   int padding = 4;
   int tipMinX;
   private int lineHeight;
   boolean exitMode = false;
   int spareA;
   int spareB;

   public RecommendScreen(GameCanvas canvas) {
      this.canvas = canvas;
      // The x at which the tip, drawn from tipX, has moved fully past the left edge, with every
      // character taken as wide as that glyph: 40 characters at 12 px gives -480.
      this.tipMinX = -this.tipText.length() * canvas.font.charWidth('我');
      this.lineHeight = canvas.font.getHeight();
   }

   /**
    * Any failure is swallowed, leaving appInfo and stat as they were.
    */
   public final void loadStats() {
      try {
         this.appInfo = new AppInfo(this.canvas.midlet);
         this.stat = AppInfo.readStat();
      } catch (Exception e) {
      }

   }

   public final String buildInfo() {
      // The parts are joined in the order first, second, fourth, third, fifth.
      return " 58 067 Z600 " + AppInfo.firstInfo() + " " + AppInfo.secondInfo() + " " + AppInfo.fourthInfo() + " " + AppInfo.thirdInfo() + " " + AppInfo.fifthInfo();
   }

   /**
    * Files 0 to 11 go to cardImages and 12 to 13 to buttonImages. If a load throws, the array
    * keeps its later entries null and is not reloaded, because it is no longer null.
    */
   public final void loadImages() {
      try {
         if (this.cardImages == null) {
            this.cardImages = new Image[12];

            for(int i = 0; i < this.cardImages.length; ++i) {
               this.cardImages[i] = Image.createImage("/tuijian/" + i + ".png");
            }
         }

         if (this.buttonImages == null) {
            this.buttonImages = new Image[2];

            for(int i = 0; i < this.buttonImages.length; ++i) {
               this.buttonImages[i] = Image.createImage("/tuijian/" + (i + 12) + ".png");
            }
         }

      } catch (Exception e) {
         System.out.println("加载错误：tuijian");
      }
   }

   private void openTjLink(int index) {
      // The property number is one-based, so selectedIndex 0 reads "Tj1Url".
      String url = this.canvas.midlet.getAppProperty("Tj" + (index + 1) + "Url");

      try {
         // The app is stopped and destroyed whether the request returns true or false or throws.
         if (this.canvas.midlet.platformRequest(url)) {
            this.canvas.resources.cache = null;
            this.canvas.running = false;
            this.canvas.midlet.destroy();
         }
      } catch (Exception e) {
      }

      this.canvas.resources.cache = null;
      this.canvas.running = false;
      this.canvas.midlet.destroy();
   }

   public final void openQqGame() {
      String url = this.canvas.midlet.getAppProperty("QQGameUrl");

      try {
         if (this.canvas.midlet.platformRequest(url)) {
            this.canvas.resources.cache = null;
            this.canvas.running = false;
            this.canvas.midlet.destroy();
         }
      } catch (Exception e) {
      }

      this.canvas.resources.cache = null;
      this.canvas.running = false;
      this.canvas.midlet.destroy();
   }

   public final void paint(Graphics g) {
      g.setColor(0);
      g.setClip(0, 0, 240, 320);
      g.fillRect(0, 0, 240, 320);
      g.setColor(16777215);
      // paint uses cardImages as follows: 0 to 2 are the entry pictures, 3 to 5 the icons, 6 to 8
      // the highlighted icons, 9 and 10 the arrows, and 11 the bar frame.
      int cardWidth = this.cardImages[this.selectedIndex].getWidth();
      int cardHeight = this.cardImages[this.selectedIndex].getHeight();
      // The picture is centred, because subtraction binds tighter than the shift: a width of 200
      // gives x = 20.
      g.drawImage(this.cardImages[this.selectedIndex], 240 - cardWidth >> 1, 40, 0);

      for(int line = 0; line < this.titles[this.selectedIndex].length; ++line) {
         // Title lines start 8 px below the picture and step by resources.lineSpacing, while rowY
         // below steps by lineHeight.
         g.drawString(this.titles[this.selectedIndex][line], 120, cardHeight + 8 + 40 + this.canvas.resources.lineSpacing * line, Graphics.HCENTER | Graphics.TOP);
      }

      if (!this.exitMode) {
         int barLeft = 240 - this.cardImages[11].getWidth() >> 1;
         int barRight = 240 - barLeft;
         // rowY places the icon row under the title lines.
         int rowY = cardHeight + 40 + this.lineHeight * this.titles[this.selectedIndex].length + 8;
         // arrows beside the icon row, nudged outwards on alternate ticks
         if (this.animTick > 2) {
            g.drawImage(this.cardImages[9], barLeft - 27 - 20, rowY + 5, 0);
            g.drawImage(this.cardImages[10], barRight + 20, rowY + 5, 0);
         } else {
            // While animTick is 2 or less, each arrow sits 2 px further out. The left arrow's x
            // allows 27 px for its width plus a 20 px gap.
            g.drawImage(this.cardImages[9], barLeft - 27 - 2 - 20, rowY + 5, 0);
            g.drawImage(this.cardImages[10], barRight + 20 + 2, rowY + 5, 0);
         }

         int iconWidth = this.cardImages[3].getWidth();
         int iconHeight = this.cardImages[3].getHeight();

         for(int item = 0; item < this.itemCount; ++item) {
            // Icons start at x 54 and step by the icon width plus 20: a width of 30 gives 54, 104
            // and 154.
            g.drawImage(this.cardImages[item + 3], 54 + item * (iconWidth + 20), rowY, 0);
         }

         g.drawImage(this.cardImages[this.selectedIndex + 6], 54 + this.selectedIndex * (iconWidth + 20), rowY, 0);
         g.setColor(14614564);
         // The fill scales progress to the bar: 45 of 90 gives 54 of 108 px. It is drawn before
         // the frame so the frame sits on top.
         g.fillRect(barLeft, rowY + iconHeight + 2, this.progress * this.barWidth / this.progressMax, 9);
         g.drawImage(this.cardImages[11], barLeft, rowY + iconHeight + 2, 0);
      }

      g.setColor(14614564);
      int tipOffset = this.lineHeight << 1;
      g.drawString(this.tipText, this.tipX, 320 - tipOffset, 0);
      g.setColor(16777215);
      g.drawString("免费下载", 2, 319, Graphics.LEFT | Graphics.BOTTOM);
      if (this.exitMode) {
         g.drawString("退出", 238, 319, Graphics.RIGHT | Graphics.BOTTOM);
      } else {
         g.drawString("返回菜单", 238, 319, Graphics.RIGHT | Graphics.BOTTOM);
      }

   }

   /**
    * Only the first matching branch acts in each call. Stepping left from 0 wraps to itemCount -
    * 1, and stepping right from the last entry wraps to 0.
    */
   public final void handleKeys() {
      if (this.exitMode) {
         if (KeyState.isPressed(131072)) {
            this.canvas.resources.cache = null;
            this.canvas.running = false;
            this.canvas.midlet.destroy();
         } else if (KeyState.isPressed(262176) || KeyState.isPressed(65536)) {
            this.openTjLink(this.selectedIndex);
         }
      } else if (KeyState.isPressed(16400) || KeyState.isPressed(4096)) {
         if (this.selectedIndex <= 0) {
            this.selectedIndex = this.itemCount - 1;
         } else {
            --this.selectedIndex;
         }

         this.progress = 0;
      } else if (KeyState.isPressed(32832) || KeyState.isPressed(8448) || KeyState.isPressed(128) || KeyState.isPressed(512) || KeyState.isPressed(1) || KeyState.isPressed(2048) || KeyState.isPressed(1024)) {
         if (this.selectedIndex >= this.itemCount - 1) {
            this.selectedIndex = 0;
         } else {
            ++this.selectedIndex;
         }

         this.progress = 0;
      } else if (KeyState.isPressed(2)) {
         this.selectedIndex = 0;
         this.progress = 0;
      } else if (KeyState.isPressed(4)) {
         this.selectedIndex = 1;
         this.progress = 0;
      } else if (KeyState.isPressed(8)) {
         this.selectedIndex = 2;
         this.progress = 0;
      } else if (KeyState.isPressed(131072)) {
         // Leaving sets the shared resources.state to 5 and resets the selection for the next
         // visit.
         this.canvas.resources.state = 5;
         this.selectedIndex = 0;
         this.progress = 0;
      } else if (KeyState.isPressed(327712)) {
         this.openTjLink(this.selectedIndex);
      }

   }
}
