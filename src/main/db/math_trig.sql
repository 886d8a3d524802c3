-- The curriculum database that ships as src/main/assets/math_trig.db (Common.DBFILENAME).
-- Made again with:  sqlite3 src/main/assets/math_trig.db < src/main/db/math_trig.sql
-- (after removing the old file).

-- Each curriculum's entries: its header entry (grade -1, term -1) first, then its grades.
CREATE TABLE curriculum (
    idx INTEGER PRIMARY KEY,
    curriculum TEXT NOT NULL,
    grade INTEGER NOT NULL,
    term INTEGER NOT NULL
);

-- The rows of each grade entry, in idx order: type title, subtitle or formula. A formula's
-- images are the image rows with its img_idx.
CREATE TABLE list (
    idx INTEGER PRIMARY KEY,
    curriculum TEXT NOT NULL,
    grade INTEGER NOT NULL,
    term INTEGER NOT NULL,
    type TEXT NOT NULL,
    title TEXT NOT NULL,
    img_idx INTEGER NOT NULL
);

-- A formula's images in idx order; file is the image's name in assets.
CREATE TABLE image (
    idx INTEGER PRIMARY KEY,
    img_idx INTEGER NOT NULL,
    file TEXT NOT NULL
);

INSERT INTO curriculum VALUES
    (1, '중학교 과정', -1, -1),
    (2, '중학교 과정', 3, 1),
    (3, '중학교 과정', 3, 2),
    (4, '고등학교 과정', -1, -1),
    (5, '고등학교 과정', 2, 1),
    (6, '고등학교 과정', 2, 2);

INSERT INTO list VALUES
    (101, '중학교 과정', 3, 1, 'title', '삼각비', 0),
    (102, '중학교 과정', 3, 1, 'subtitle', '삼각비의 뜻', 0),
    (103, '중학교 과정', 3, 1, 'formula', '사인의 뜻', 103),
    (104, '중학교 과정', 3, 1, 'formula', '코사인의 뜻', 104),
    (105, '중학교 과정', 3, 1, 'formula', '탄젠트의 뜻', 105),
    (201, '중학교 과정', 3, 2, 'title', '삼각비의 활용', 0),
    (202, '중학교 과정', 3, 2, 'subtitle', '특수각의 삼각비', 0),
    (203, '중학교 과정', 3, 2, 'formula', '30°, 45°, 60°의 삼각비', 203),
    (204, '중학교 과정', 3, 2, 'subtitle', '넓이', 0),
    (205, '중학교 과정', 3, 2, 'formula', '삼각형의 넓이', 205),
    (206, '중학교 과정', 3, 2, 'formula', '평행사변형의 넓이', 206),
    (301, '고등학교 과정', 2, 1, 'title', '삼각함수', 0),
    (302, '고등학교 과정', 2, 1, 'subtitle', '일반각과 호도법', 0),
    (303, '고등학교 과정', 2, 1, 'formula', '호도법', 303),
    (304, '고등학교 과정', 2, 1, 'formula', '부채꼴의 호의 길이와 넓이', 304),
    (305, '고등학교 과정', 2, 1, 'subtitle', '삼각함수 사이의 관계', 0),
    (306, '고등학교 과정', 2, 1, 'formula', 'sin²θ + cos²θ = 1', 306),
    (401, '고등학교 과정', 2, 2, 'title', '삼각함수의 활용', 0),
    (402, '고등학교 과정', 2, 2, 'subtitle', '사인법칙과 코사인법칙', 0),
    (403, '고등학교 과정', 2, 2, 'formula', '사인법칙', 403),
    (404, '고등학교 과정', 2, 2, 'formula', '코사인법칙', 404),
    (405, '고등학교 과정', 2, 2, 'formula', '삼각형의 넓이와 사인', 405);

INSERT INTO image VALUES
    (1, 103, 'f103_1.png'),
    (2, 103, 'f103_2.png'),
    (3, 104, 'f104_1.png'),
    (4, 105, 'f105_1.png'),
    (5, 203, 'f203_1.png'),
    (6, 203, 'f203_2.png'),
    (7, 205, 'f205_1.png'),
    (8, 206, 'f206_1.png'),
    (9, 303, 'f303_1.png'),
    (10, 304, 'f304_1.png'),
    (11, 304, 'f304_2.png'),
    (12, 306, 'f306_1.png'),
    (13, 403, 'f403_1.png'),
    (14, 403, 'f403_2.png'),
    (15, 404, 'f404_1.png'),
    (16, 405, 'f405_1.png');
